package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PageConnectionAdapter : b_2<PageConnection> {
  /**
   * The indices 0, 1 and 2 in the when below follow this list order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("edges", "nodes", "pageInfo")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      PageConnection {
    var edges: List<PageEdge?>? = null
    var nodes: List<PageNode?>? = null
    var pageInfo: PageConnection.PageInfo? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // edges and nodes may be absent and then stay null. Only pageInfo is required.
        0 -> edges = d_2.b(d_2.a(d_2.b(d_2.c(PageEdgeAdapter, true)))).a(reader, customScalarAdapters)
        1 -> nodes = d_2.b(d_2.a(d_2.b(d_2.c(PageNodeAdapter, true)))).a(reader, customScalarAdapters)
        2 -> pageInfo = d_2.c(PageInfoAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing pageInfo throws NullPointerException, while missing edges or nodes do not.
    return PageConnection(
      edges = edges,
      nodes = nodes,
      pageInfo = pageInfo!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PageConnection
  ) {
    writer.r0("edges")
    // Keep each field's adapter chain identical to the one used for reading, so written output
    // reads back the same way.
    d_2.b(d_2.a(d_2.b(d_2.c(PageEdgeAdapter, true)))).b(writer, customScalarAdapters, value.edges)
    writer.r0("nodes")
    d_2.b(d_2.a(d_2.b(d_2.c(PageNodeAdapter, true)))).b(writer, customScalarAdapters, value.nodes)
    writer.r0("pageInfo")
    d_2.c(PageInfoAdapter, true).b(writer,
        customScalarAdapters, value.pageInfo)
  }
}
