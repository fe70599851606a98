package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdOffersQuery

@Suppress("UNCHECKED_CAST")
object PageResultAdapter : b_2<PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1> {
  private val FIELD_NAMES = listOf(
        "pageInfo",
        "nodes"
    )

  override fun a(
      reader: f_2,
      customScalarAdapters: p_2,
      ): PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1 {
    var pageInfo: PartnerOfferCategoryByIdOffersQuery.PageInfo? = null
    var nodes: List<*>? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> pageInfo = d_2.c(NodeTypenameAdapter, true).a(reader, customScalarAdapters)
        // nodes stays null when absent. It is the one field here passed on without !!.
        1 -> nodes = d_2.b(d_2.a(d_2.b(d_2.c(ObjectWithTypenameAdapter, true)))).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // pageInfo is required and throws NullPointerException when missing.
        return PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1(pageInfo = pageInfo!!, nodes = nodes)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1) {
    writer.r0("pageInfo")
    d_2.c(NodeTypenameAdapter, true).b(writer, customScalarAdapters, value.pageInfo)

    writer.r0("nodes")
    // This adapter chain must match the reader's exactly, or written nodes will not parse back.
    d_2.b(d_2.a(d_2.b(d_2.c(ObjectWithTypenameAdapter, true)))).b(writer, customScalarAdapters, value.nodes)
  }
}
