package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object MyPartnerOffers1NodeAdapter : b_2<PartnerOfferCategoriesFragment.Node> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2,
      customScalarAdapters: p_2): PartnerOfferCategoriesFragment.Node {
    var typename: String? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // Only __typename is taken in this pass; DealOrSurveyAdapter reads the rest from the
        // rewound reader.
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.m0()
    val partnerOfferUnionFragment = DealOrSurveyAdapter.a(reader, customScalarAdapters)
    // typename!! throws NullPointerException when __typename is missing, even though the fragment
    // was already read.
    return PartnerOfferCategoriesFragment.Node(
      typename = typename!!,
      partnerOfferUnionFragment = partnerOfferUnionFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      `value`: PartnerOfferCategoriesFragment.Node) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // No field name precedes the fragment; its fields are written right after __typename.
    DealOrSurveyAdapter.b(writer, customScalarAdapters, value.partnerOfferUnionFragment)
  }
}
