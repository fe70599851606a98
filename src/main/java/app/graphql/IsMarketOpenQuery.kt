/*
 * Defines the IsMarketOpen query, which has no variables and asks the server only whether the
 * market is open. Apollo sends the text from the Document companion, writes no variables, and maps
 * the reply through MarketStatusAdapter into Data holding a MarketStatus.
 */
package app.graphql

import app.graphql.adapter.MarketStatusAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class IsMarketOpenQuery : Query<IsMarketOpenQuery.Data> {
  override fun id(): String = "c194b10c02cd7173148e7766f87d5a1333f1320d08de4ec83329cb7219cb9ebf"

  override fun document(): String = IsMarketOpenQuery.Document.queryText()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "IsMarketOpen"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<IsMarketOpenQuery.Data> =
      MarketStatusAdapter.obj()

  /**
   * Instances carry no state, so any two are equal and share one hash code per class.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int = IsMarketOpenQuery::class.hashCode()

  companion object Document {
    fun queryText(): String = "query IsMarketOpen { marketStatus { isOpen } }"
  }

  /**
   * marketStatus and isOpen are both declared non-null, unlike the optional fields of the other
   * operations.
   */
  data class Data(
    val marketStatus: MarketStatus,
  ) : Query.Data

  data class MarketStatus(
    val isOpen: Boolean,
  )
}
