package app.graphql.adapter

import app.data.graphql.OfferDetailsAdapter
import app.graphql.BidResponseMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps BidResponseMutation.PartnerBid2 as "__typename" plus the fields OfferDetailsAdapter
 * handles.
 */
object SettingsAdapter : b_2<BidResponseMutation.PartnerBid2> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      BidResponseMutation.PartnerBid2 {
    var typename: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m0()
    // Called after m0 on the same reader as the loop above, so keep this order.
    val partnerBidFragment = OfferDetailsAdapter.a(reader, customScalarAdapters)

    return BidResponseMutation.PartnerBid2(
      typename = typename!!,
      partnerBidFragment = partnerBidFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: BidResponseMutation.PartnerBid2,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    OfferDetailsAdapter.b(writer, customScalarAdapters, value.partnerBidFragment)
  }
}
