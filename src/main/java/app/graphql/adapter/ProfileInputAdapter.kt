package app.graphql.adapter

import app.adapters.ResponseInputAdapter
import app.graphql.BidResponseMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * a() always throws IllegalStateException. Only b() works, and it writes BidResponseMutation.input
 * under "input" via ResponseInputAdapter.
 */
object ProfileInputAdapter : b_2<BidResponseMutation> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      BidResponseMutation = throw IllegalStateException("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: BidResponseMutation,
  ) {
    writer.r0("input")
    d_2.c(ResponseInputAdapter).b(writer, customScalarAdapters,
        value.input)
  }
}
