/*
 * Builds BalanceQuery.Balance by reading __typename, rewinding, and then handing the whole object
 * to the BalanceAdapter imported from app.data.graphql, not the one in this package. That imported
 * adapter produces balanceFragment. The rewind depends on this package's BalanceAdapter wrapping
 * this adapter in ObjectAdapter with true.
 */
package app.graphql.adapter

import app.data.graphql.BalanceAdapter
import app.graphql.BalanceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BalanceTypeFragmentAdapter : Adapter<BalanceQuery.Balance> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BalanceQuery.Balance {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the start of the same object.
    reader.rewind()
    // The imported BalanceAdapter parses the fields of this same object; the __typename !! below
    // throws NullPointerException only after that has finished.
    val balanceFragment = BalanceAdapter.fromJson(reader, customScalarAdapters)
    return BalanceQuery.Balance(
      __typename = _typename!!,
      balanceFragment = balanceFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BalanceQuery.Balance) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename inside the same object, which is opened by the
    // caller.
    BalanceAdapter.toJson(writer, customScalarAdapters, value.balanceFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
