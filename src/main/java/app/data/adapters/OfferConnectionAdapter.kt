package app.data.adapters

import offers.PartnerOfferCategoriesForTagQuery

object OfferConnectionAdapter : h8.b_2<PartnerOfferCategoriesForTagQuery.MyCategories> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      PartnerOfferCategoriesForTagQuery.MyCategories {
    var nodes: List<PartnerOfferCategoriesForTagQuery.Node?>? = null
    var pageInfo: PartnerOfferCategoriesForTagQuery.PageInfo? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> nodes = h8.d_2.b(h8.d_2.a(h8.d_2.b(h8.d_2.c(CategoryNodeAdapter,
            true)))).a(reader, customScalarAdapters)
        // pageInfo is parsed by TagNodeAdapter, and the writer below uses the same adapter.
        1 -> pageInfo = h8.d_2.c(TagNodeAdapter,
            true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // pageInfo is required and throws NullPointerException when missing, while a missing "nodes"
    // leaves nodes null. The element type List<Node?> also allows null entries within the list.
    return PartnerOfferCategoriesForTagQuery.MyCategories(
      nodes = nodes,
      pageInfo = pageInfo!!
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: PartnerOfferCategoriesForTagQuery.MyCategories,
  ) {
    writer.r0("nodes")
    h8.d_2.b(h8.d_2.a(h8.d_2.b(h8.d_2.c(CategoryNodeAdapter,
        true)))).b(writer, customScalarAdapters, value.nodes)
    writer.r0("pageInfo")
    h8.d_2.c(TagNodeAdapter, true).b(writer, customScalarAdapters, value.pageInfo)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "nodes",
    "pageInfo",
  )
}
