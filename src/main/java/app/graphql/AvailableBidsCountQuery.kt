/*
 * Describes a GraphQL query that pages through available bids and fetches only each node's id.
 * Apollo writes the four paging arguments through serializeVariables(), sends the operation and
 * decodes the reply with adapter().
 */
package app.graphql

import app.graphql.adapter.AvailableBidsAdapter
import app.graphql.adapter.PageCursorInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Being a data class, two queries with equal paging arguments compare equal; each argument may be
 * null.
 */
data class AvailableBidsCountQuery(
  val after: String?,
  val before: String?,
  val first: Int?,
  val last: Int?,
) : Query<AvailableBidsCountQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variable names written here must match $after, $before, $first and $last in query().
    PageCursorInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AvailableBidsAdapter.obj()

  override fun id(): String = "9bd4ed100961977ca2113b11364d317a0ad194d1e1515792e8d3506272e1c039"

  override fun document(): String = Document.query()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "AvailableBidsCountQuery"

  companion object Document {
    fun query(): String = "query AvailableBidsCountQuery(\$after: String, \$before: String, \$first: Int, \$last: Int) { availableBids(after: \$after, before: \$before, first: \$first, last: \$last) { nodes { id } } }"
  }

  /**
   * Both the node list and each entry in it may be null.
   */
  data class AvailableBids(
    val nodes: List<Node?>?,
  )

  data class Data(
    val availableBids: AvailableBids,
  ) : Query.Data

  data class Node(
    val id: String,
  )
}
