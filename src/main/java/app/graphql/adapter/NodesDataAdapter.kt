package app.graphql.adapter

import app.graphql.TransactionTagsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object NodesDataAdapter : b_2<TransactionTagsQuery.RecentTransactions> {

  private val RESPONSE_NAMES = listOf("nodes")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): TransactionTagsQuery.RecentTransactions {
    var nodes: List<TransactionTagsQuery.Node?>? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // nodes is a list wrapped in adapters on both sides. The same nesting must be used in b.
        0 -> nodes =
          d_2.b(d_2.a(d_2.b(d_2.d(TagSubtagAdapter, false)))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "nodes" key leaves nodes null.
    return TransactionTagsQuery.RecentTransactions(
      nodes = nodes
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: TransactionTagsQuery.RecentTransactions
  ) {
    with(writer) {
      r0("nodes")
      // This must match the reader's chain exactly so that written nodes parse back unchanged.
      d_2.b(d_2.a(d_2.b(d_2.d(TagSubtagAdapter, false)))).b(this, customScalarAdapters, value.nodes)
    }
  }
}
