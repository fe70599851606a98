package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object DealAdapter : b_2<DealOrSurvey.OnDeal> {
  override fun a(reader: f_2, customScalarAdapters: p_2): DealOrSurvey.OnDeal {
    var __typename: String? = null

    // Begin scan
    while (reader.h1(TYPENAME_NAMES) == 0) {
      __typename = d_2.a.a(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object again
    reader.m0()
    val slimDealFragment = PartnerOfferAdapter.a(reader, customScalarAdapters)
    // A missing __typename throws NullPointerException here.
    return DealOrSurvey.OnDeal(
        __typename = __typename!!,
        slimDealFragment = slimDealFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: DealOrSurvey.OnDeal,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters,
        value.__typename)

    // No field name precedes this call, so the deal fragment's fields are written next to
    // __typename.
    PartnerOfferAdapter.b(writer, customScalarAdapters, value.slimDealFragment)
  }


  private val TYPENAME_NAMES: List<String> = listOf("__typename")
}
