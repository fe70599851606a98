package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdOffersQuery

@Suppress("UNCHECKED_CAST")
object DisplayStylingSetAdapter : b_2<PartnerOfferCategoryByIdOffersQuery.DisplayMetadata> {
  /**
   * Each branch number in the reader pairs with the name at that position here. Reorder both
   * together.
   */
  private val FIELD_NAMES = listOf(
        "detailDisplayStyling",
        "mainDisplayStyling",
        "viewAllPaginationAmount"
    )

  override fun a(
      reader: f_2,
      customScalarAdapters: p_2,
      ): PartnerOfferCategoryByIdOffersQuery.DisplayMetadata {
    var detailDisplayStyling: PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling? = null
    var mainDisplayStyling: PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling? = null
    var viewAllPaginationAmount: Int? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> detailDisplayStyling = d_2.c(DetailDisplayStylingAdapter, true).a(reader, customScalarAdapters)
        1 -> mainDisplayStyling = d_2.c(MainDisplayStylingAdapter, true).a(reader, customScalarAdapters)
        2 -> viewAllPaginationAmount = d_2.b.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // All three fields are required. Any missing one throws NullPointerException.
        return PartnerOfferCategoryByIdOffersQuery.DisplayMetadata(detailDisplayStyling = detailDisplayStyling!!, mainDisplayStyling = mainDisplayStyling!!, viewAllPaginationAmount = viewAllPaginationAmount!!)
  }

  /**
   * Fields are written in the FIELD_NAMES order, under the same keys, and through the same
   * adapters used when reading.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerOfferCategoryByIdOffersQuery.DisplayMetadata) {
    writer.r0("detailDisplayStyling")
    d_2.c(DetailDisplayStylingAdapter, true).b(writer, customScalarAdapters, value.detailDisplayStyling)

    writer.r0("mainDisplayStyling")
    d_2.c(MainDisplayStylingAdapter, true).b(writer, customScalarAdapters, value.mainDisplayStyling)

    writer.r0("viewAllPaginationAmount")
    d_2.b.b(writer, customScalarAdapters, value.viewAllPaginationAmount)
  }
}
