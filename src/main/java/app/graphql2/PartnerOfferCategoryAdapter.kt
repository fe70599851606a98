package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PartnerOfferCategoryAdapter : b_2<PartnerOfferCategoryDisplayMetadataFragment> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerOfferCategoryDisplayMetadataFragment {
    var _mainDisplayStyling: PartnerOfferCategoryDisplayMetadataFragment.MainDisplayStyling? =
        null
    var _viewAllPaginationAmount: Int? = null

    // Begin scan
    loop@ while (true) {
      // Branch numbers follow the order of RESPONSE_NAMES.
      when (reader.h1(RESPONSE_NAMES)) {
        // The same wrapped DisplayStylingFieldAdapter is used when writing, so reads and writes
        // stay symmetric.
        0 -> _mainDisplayStyling = d_2.c(DisplayStylingFieldAdapter, true).a(reader, customScalarAdapters)
        1 -> _viewAllPaginationAmount = d_2.b.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // End scan

    return PartnerOfferCategoryDisplayMetadataFragment(
        mainDisplayStyling = _mainDisplayStyling!!,
        viewAllPaginationAmount = _viewAllPaginationAmount!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: PartnerOfferCategoryDisplayMetadataFragment,
  ) {
    writer.r0("mainDisplayStyling")
    d_2.c(DisplayStylingFieldAdapter, true).b(writer, customScalarAdapters, value.mainDisplayStyling)

    writer.r0("viewAllPaginationAmount")
    d_2.b.b(writer,
        customScalarAdapters, value.viewAllPaginationAmount)
  }


  private val RESPONSE_NAMES: List<String> = listOf("mainDisplayStyling",
      "viewAllPaginationAmount")
}
