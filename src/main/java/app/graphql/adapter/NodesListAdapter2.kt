package app.graphql.adapter

import app.graphql.AvailableBidsCountQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Holds an optional list of optional Id nodes, so both a null nodes field and null entries are
 * allowed.
 */
object NodesListAdapter2: b_2<AvailableBidsCountQuery.AvailableBids> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      AvailableBidsCountQuery.AvailableBids {
    var _nodes: List<AvailableBidsCountQuery.Id?>? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _nodes = d_2.b(d_2.a(d_2.b(d_2.c(IdAdapter,
            false)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent nodes field gives a null list, not an empty one.
    return AvailableBidsCountQuery.AvailableBids(
      nodes = _nodes
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: AvailableBidsCountQuery.AvailableBids) {
    writer.r0("nodes")
    d_2.b(d_2.a(d_2.b(d_2.c(IdAdapter, false)))).b(writer, customScalarAdapters, value.nodes)
  }
}
