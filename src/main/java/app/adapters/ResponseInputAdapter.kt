package app.adapters

import app.graphql.input.PartnerBidResponseInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ResponseInputAdapter : b_2<PartnerBidResponseInput> {
  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerBidResponseInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PartnerBidResponseInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is g0_2.c_2) {
      writer.r0("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
    // response is always written, nested through BidActionInputAdapter, so bidId and actionChoice
    // appear under it.
    writer.r0("response")
    d_2.d(BidActionInputAdapter).b(writer, customScalarAdapters, value.response)
  }
}
