package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads Deal.MyTransactions from its single "nodes" field, each entry via
 * PartnerOfferCategoryFragmentAdapter.
 */
internal object PartnerOfferNodesAdapter : b_2<Deal.MyTransactions> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      Deal.MyTransactions {
    // Null when "nodes" never appears; a repeated "nodes" replaces the earlier list.
    var nodes: List<PartnerOfferCategoryFragment?>? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> nodes = d_2.b(d_2.a(d_2.b(d_2.c(PartnerOfferCategoryFragmentAdapter,
            true)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return Deal.MyTransactions(
      nodes = nodes
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      `value`: Deal.MyTransactions) {
    writer.r0("nodes")
    // Must stay the same chain as in a.
    d_2.b(d_2.a(d_2.b(d_2.c(PartnerOfferCategoryFragmentAdapter,
        true)))).b(writer, customScalarAdapters, value.nodes)
  }
}
