package app.data.adapters

import offers.PartnerOfferCategoryOffersByIdQuery

object DisplayMetadataAdapter : h8.b_2<PartnerOfferCategoryOffersByIdQuery.DisplayMetadata> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      PartnerOfferCategoryOffersByIdQuery.DisplayMetadata {
    var featuredDisplayStyling: PartnerOfferCategoryOffersByIdQuery.FeaturedDisplayStyling? = null
    var viewAllPaginationAmount: Int? = null

    // Both fields are required. If either is absent when the loop ends, the !! below throws
    // NullPointerException rather than building a partial object.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> featuredDisplayStyling = h8.d_2.c(PartnerCategoryTypenameAdapter,
            true).a(reader, customScalarAdapters)
        1 -> viewAllPaginationAmount = h8.d_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PartnerOfferCategoryOffersByIdQuery.DisplayMetadata(
      featuredDisplayStyling = featuredDisplayStyling!!,
      viewAllPaginationAmount = viewAllPaginationAmount!!
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: PartnerOfferCategoryOffersByIdQuery.DisplayMetadata,
  ) {
    writer.r0("featuredDisplayStyling")
    h8.d_2.c(PartnerCategoryTypenameAdapter, true).b(writer, customScalarAdapters,
        value.featuredDisplayStyling)
    writer.r0("viewAllPaginationAmount")
    h8.d_2.b.b(writer, customScalarAdapters, value.viewAllPaginationAmount)
  }

  /**
   * Positions in this list are the branch numbers above: "featuredDisplayStyling" is 0 and
   * "viewAllPaginationAmount" is 1. Reordering one without the other swaps the assignments.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "featuredDisplayStyling",
    "viewAllPaginationAmount",
  )
}
