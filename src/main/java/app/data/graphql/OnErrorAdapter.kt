package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object OnErrorAdapter : b_2<PartnerOfferUnionFragment.OnSurvey> {
  private val typenameKeys = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerOfferUnionFragment.OnSurvey {
    var __typename: String? = null
    // Loops only while h1 returns 0. Any other result ends the scan, and if __typename was never
    // read, the !! throws.
    while(true) {
      when (reader.h1(typenameKeys)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keep this call before OfferForBidFragmentAdapter reads from the same reader.
    reader.m0()
    val offerForBidFragment = OfferForBidFragmentAdapter.a(reader, customScalarAdapters)
    return PartnerOfferUnionFragment.OnSurvey(
      __typename = __typename!!,
      offerForBidFragment = offerForBidFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerOfferUnionFragment.OnSurvey) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    OfferForBidFragmentAdapter.b(writer, customScalarAdapters, value.offerForBidFragment)
  }
}
