package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

/**
 * One element of the featured offers "nodes" list. "__typename" is read by name; the rest goes
 * through DealOrSurveyAdapter.
 */
object OfferNodeFragmentAdapter : b_2<PartnerOfferCategoryByIdFeaturedOffersQuery.Node> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerOfferCategoryByIdFeaturedOffersQuery.Node {
    var _typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keep m0 after the name loop and before DealOrSurveyAdapter.a, which reads from the same
    // reader.
    reader.m0()

    val _onPartnerOfferUnion = DealOrSurveyAdapter.a(reader, customScalarAdapters)

    // A missing "__typename" throws on the !!.
    return PartnerOfferCategoryByIdFeaturedOffersQuery.Node(
      typename = _typename!!,
      partnerOfferUnionFragment = _onPartnerOfferUnion
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PartnerOfferCategoryByIdFeaturedOffersQuery.Node) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    val fragment = value.partnerOfferUnionFragment
    DealOrSurveyAdapter.b(writer, customScalarAdapters, fragment)
  }
}
