package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

/**
 * Holds the "nodes" list of MyFeaturedPartnerOffers1.
 */
object OfferNodesAdapter : b_2<PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "nodes"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1 {
    var _nodes: List<PartnerOfferCategoryByIdFeaturedOffersQuery.Node?>? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // Per the List<Node?>? type, both the list and each element may be null. The same adapter
        // chain is used in b(), so change them together.
        0 -> _nodes = d_2.b(d_2.a(d_2.b(d_2.c(OfferNodeFragmentAdapter, true)))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // With no !! check, nodes stays null when the field is absent.
    return PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1(
      nodes = _nodes
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1) {
    writer.r0("nodes")
    d_2.b(d_2.a(d_2.b(d_2.c(OfferNodeFragmentAdapter, true)))).b(writer, customScalarAdapters, value.nodes)
  }
}
