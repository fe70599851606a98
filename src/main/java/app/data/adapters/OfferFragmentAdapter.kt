package app.data.adapters

import app.graphql2.NativeCreativeLayoutAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

/**
 * Reads and writes FeaturedDisplayStyling. Only "__typename" is read by name; everything else goes
 * through NativeCreativeLayoutAdapter.
 */
object OfferFragmentAdapter : b_2<PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling {
    var _typename: String? = null

    // The loop ends once h1 returns an index outside RESPONSE_NAMES. A repeated "__typename"
    // overwrites the earlier value.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // m0 must run after the name loop and before NativeCreativeLayoutAdapter.a reads from the same
    // reader. Keep that order.
    reader.m0()

    val _onPartnerOfferCategoryDisplayNativeCreativeLayoutStyling = NativeCreativeLayoutAdapter.a(reader, customScalarAdapters)

    // If "__typename" never appeared, the !! throws NullPointerException.
    return PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling(
      typename = _typename!!,
      partnerOfferCategoryDisplayStylingFragment = _onPartnerOfferCategoryDisplayNativeCreativeLayoutStyling
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    val fragment = value.partnerOfferCategoryDisplayStylingFragment
    NativeCreativeLayoutAdapter.b(writer, customScalarAdapters, fragment)
  }
}
