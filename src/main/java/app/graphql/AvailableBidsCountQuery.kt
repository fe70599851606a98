package app.graphql

import app.graphql.adapter.AvailableBidsAdapter
import app.graphql.adapter.PageCursorInputAdapter
import graphql.adapter.b_2
import graphql.adapter.d
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * Asks only for node ids, so a count is the size of nodes. All four paging arguments are optional
 * and are sent exactly as given.
 */
data class AvailableBidsCountQuery(
  val after: String?,
  val before: String?,
  val first: Int?,
  val last: Int?,
) : i0_2<AvailableBidsCountQuery.Data> {
  override fun a(writer: g_2, customScalarAdapters: p_2) {
    PageCursorInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun b(): b_2<Data> = AvailableBidsAdapter.d()

  override fun id(): String = "9bd4ed100961977ca2113b11364d317a0ad194d1e1515792e8d3506272e1c039"

  override fun c(): String = Document.query()

  override fun name(): String = "AvailableBidsCountQuery"

  companion object Document {
    fun query(): String = "query AvailableBidsCountQuery(\$after: String, \$before: String, \$first: Int, \$last: Int) { availableBids(after: \$after, before: \$before, first: \$first, last: \$last) { nodes { id } } }"
  }

  /**
   * nodes may be null, which is distinct from an empty list.
   */
  data class AvailableBids(
    val nodes: List<Node>?,
  )

  data class Data(
    val availableBids: AvailableBids,
  ) : i0_2.a_2

  data class Node(
    val id: String,
  )
}
