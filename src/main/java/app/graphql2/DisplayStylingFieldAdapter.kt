package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object DisplayStylingFieldAdapter :
    b_2<PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling {
    var __typename: String? = null

    // Begin scan
    while (reader.h1(TYPENAME_NAMES) == 0) {
      __typename = d_2.a.a(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object again
    reader.m0()
    // The fragment is read only after __typename has been collected.
    val partnerOfferCategoryDisplayStylingFragment =
        NativeCreativeLayoutAdapter.a(reader, customScalarAdapters)
    return PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling(
        __typename = __typename!!,
        partnerOfferCategoryDisplayStylingFragment = partnerOfferCategoryDisplayStylingFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters,
        value.__typename)

    // No field name is written before this call, unlike __typename, so the fragment's fields go
    // into the same object.
    NativeCreativeLayoutAdapter.b(writer, customScalarAdapters,
        value.partnerOfferCategoryDisplayStylingFragment)
  }


  private val TYPENAME_NAMES: List<String> = listOf("__typename")
}
