package app.data.adapters

import offers.PartnerOfferCategoryOffersByIdQuery

/**
 * Maps the "findPartnerOfferCategoryById" response field onto the Data property
 * partnerOfferCategory, so the JSON name and the Kotlin name differ.
 */
object FindPartnerOfferCategoryByIdAdapter : h8.b_2<PartnerOfferCategoryOffersByIdQuery.Data> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      PartnerOfferCategoryOffersByIdQuery.Data {
    var findPartnerOfferCategoryById: PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById? =
        null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> findPartnerOfferCategoryById =
            h8.d_2.b(h8.d_2.c(PartnerOfferCategoryAdapter, false)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PartnerOfferCategoryOffersByIdQuery.Data(
      partnerOfferCategory = findPartnerOfferCategoryById
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: PartnerOfferCategoryOffersByIdQuery.Data,
  ) {
    // The written key must stay equal to the entry in RESPONSE_NAMES, or a written object could
    // not be read back by a.
    writer.r0("findPartnerOfferCategoryById")
    h8.d_2.b(h8.d_2.c(PartnerOfferCategoryAdapter, false)).b(writer, customScalarAdapters, value.partnerOfferCategory)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "findPartnerOfferCategoryById",
  )
}
