package app.data.graphql

/**
 * edges and nodes may be absent or null; only pageInfo is required.
 */
object PageConnectionAdapter2 : h8.b_2<PartnerBidConnectionFragment> {
  private val fieldNames = listOf<String>("edges", "nodes", "pageInfo")

  const val version: Int = 8

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      PartnerBidConnectionFragment {
    var edges: List<Node?>? = null
    var nodes: List<StatusWrapper?>? = null
    var pageInfo: PageInfo? = null
    while (true) {
      when (reader.h1(fieldNames)) {
        // Keep this adapter chain identical to the one b() uses for the same field.
        0 -> edges =
            h8.d_2.b(h8.d_2.a(h8.d_2.b(h8.d_2.c(NodeAdapter,
            true)))).a(reader, customScalarAdapters)
        1 -> nodes =
            h8.d_2.b(h8.d_2.a(h8.d_2.b(h8.d_2.c(StatusWrapperAdapter,
            true)))).a(reader, customScalarAdapters)
        2 -> pageInfo = h8.d_2.c(TypenameFragmentAdapter4,
            true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing pageInfo throws NullPointerException here.
    return PartnerBidConnectionFragment(
      edges = edges,
      nodes = nodes,
      pageInfo = pageInfo!!
    )
  }

  override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    value: PartnerBidConnectionFragment,
  ) {
    // All three fields are written every time, in fieldNames order, null lists included.
    writer.r0("edges")
    h8.d_2.b(h8.d_2.a(h8.d_2.b(h8.d_2.c(NodeAdapter,
        true)))).b(writer, customScalarAdapters, value.edges)
    writer.r0("nodes")
    h8.d_2.b(h8.d_2.a(h8.d_2.b(h8.d_2.c(StatusWrapperAdapter,
        true)))).b(writer, customScalarAdapters, value.nodes)
    writer.r0("pageInfo")
    h8.d_2.c(TypenameFragmentAdapter4, true).b(writer, customScalarAdapters,
        value.pageInfo)
  }
}
