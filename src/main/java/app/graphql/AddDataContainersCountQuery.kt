/*
 * Defines a GraphQL query with no variables that fetches each add-data container's id and the ids
 * of its questions. Apollo takes the operation text from the Document companion, writes no
 * variables, and decodes the reply through AddDataContainersAdapter into the nested Data,
 * AddDataContainer and Question classes.
 */
package app.graphql

import app.graphql.adapter.AddDataContainersAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class AddDataContainersCountQuery : Query<AddDataContainersCountQuery.Data> {
  override fun id(): String = "8dbf10bf74f02fb820cee4b4b8759134e0b9ed8760b205690be4a3165867b667"

  override fun document(): String = AddDataContainersCountQuery.Document.queryText()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "AddDataContainersCountQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<AddDataContainersCountQuery.Data> =
      AddDataContainersAdapter.obj()

  /**
   * With no variables, every instance asks for the same thing, so equality depends only on the
   * runtime class, and hashCode returns one constant per class to match it.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int = AddDataContainersCountQuery::class.hashCode()

  companion object Document {
    fun queryText(): String =
        "query AddDataContainersCountQuery { addDataContainers { id questions { id } } }"
  }

  /**
   * The list may hold null containers, and a container's questions list may itself be null.
   */
  data class Data(
    val addDataContainers: List<AddDataContainer?>,
  ) : Query.Data

  data class AddDataContainer(
    val id: String,
    val questions: List<Question>?,
  )

  data class Question(
    val id: String,
  )
}
