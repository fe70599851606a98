package app.data.adapters

import app.graphql2.NativeCreativeLayoutAdapter
import offers.PartnerOfferCategoryOffersByIdQuery

/**
 * Reads FeaturedDisplayStyling as a __typename plus fragment fields, which
 * NativeCreativeLayoutAdapter parses from the same JSON object.
 */
object PartnerCategoryTypenameAdapter :
    h8.b_2<PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = h8.d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again.
    reader.m0()
    val partnerOfferCategoryDisplayStyling =
        NativeCreativeLayoutAdapter.a(reader, customScalarAdapters)
    // typename is dereferenced only after the fragment is parsed. A missing __typename therefore
    // throws NullPointerException after the whole object has been read.
    return PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling(
      typename!!,
      partnerOfferCategoryDisplayStyling,
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling,
  ) {
    writer.r0("__typename")
    h8.d_2.a.b(writer, customScalarAdapters, value.typename)
    NativeCreativeLayoutAdapter.b(writer, customScalarAdapters,
        value.partnerOfferCategoryDisplayStyling)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
