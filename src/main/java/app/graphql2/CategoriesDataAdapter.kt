package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads Deal.MyMonetizedProgress from its one "nodes" field, each entry via
 * PartnerOfferCategoriesFragmentAdapter.
 */
internal object CategoriesDataAdapter : b_2<Deal.MyMonetizedProgress> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      Deal.MyMonetizedProgress {
    // Null when "nodes" is absent; a repeated "nodes" overwrites the earlier value.
    var nodes: List<PartnerOfferCategoriesFragment?>? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> nodes = d_2.b(d_2.a(d_2.b(d_2.c(PartnerOfferCategoriesFragmentAdapter,
            true)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return Deal.MyMonetizedProgress(
      nodes = nodes
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      `value`: Deal.MyMonetizedProgress) {
    writer.r0("nodes")
    // Keep this chain identical to the one in a.
    d_2.b(d_2.a(d_2.b(d_2.c(PartnerOfferCategoriesFragmentAdapter,
        true)))).b(writer, customScalarAdapters, value.nodes)
  }
}
