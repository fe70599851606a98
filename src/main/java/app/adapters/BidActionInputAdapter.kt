package app.adapters

import app.graphql.input.PartnerBidResponseInput1
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object BidActionInputAdapter : b_2<PartnerBidResponseInput1> {
  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerBidResponseInput1 = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PartnerBidResponseInput1
  ) {
    // Both fields have no presence check: bidId first, then actionChoice as its rawValue via
    // ActionChoiceScalarAdapter.
    writer.r0("bidId")
    d_2.a.b(writer, customScalarAdapters, value.bidId)
    writer.r0("actionChoice")
    ActionChoiceScalarAdapter.b(writer, customScalarAdapters, value.actionChoice)
  }
}
