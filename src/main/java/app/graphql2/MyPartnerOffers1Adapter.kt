package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps the single "nodes" field, reading each entry through MyPartnerOffers1NodeAdapter.
 */
internal object MyPartnerOffers1Adapter : b_2<PartnerOfferCategoriesFragment.MyPartnerOffers1> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun a(reader: f_2,
      customScalarAdapters: p_2): PartnerOfferCategoriesFragment.MyPartnerOffers1 {
    // Stays null when "nodes" never appears, so the result carries null instead of throwing.
    var nodes: List<PartnerOfferCategoriesFragment.Node?>? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> nodes = d_2.b(d_2.a(d_2.b(d_2.c(MyPartnerOffers1NodeAdapter,
            true)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PartnerOfferCategoriesFragment.MyPartnerOffers1(
      nodes = nodes
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      `value`: PartnerOfferCategoriesFragment.MyPartnerOffers1) {
    writer.r0("nodes")
    // Keep this adapter chain identical to the one in a; change both together.
    d_2.b(d_2.a(d_2.b(d_2.c(MyPartnerOffers1NodeAdapter,
        true)))).b(writer, customScalarAdapters, value.nodes)
  }
}
