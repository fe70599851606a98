package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdOffersQuery

/**
 * Top-level Data for PartnerOfferCategoryByIdOffersQuery. The response key
 * "findPartnerOfferCategoryById" is stored as category.
 */
object FindPartnerOfferCategoryAdapter : b_2<PartnerOfferCategoryByIdOffersQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "findPartnerOfferCategoryById"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerOfferCategoryByIdOffersQuery.Data {
    var _category: PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // The same wrapper is used in b(). Because there is no !! check, category stays null when
        // the key is absent.
        0 -> _category = d_2.b(d_2.c(PartnerOfferAdapter3, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return PartnerOfferCategoryByIdOffersQuery.Data(
      category = _category
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PartnerOfferCategoryByIdOffersQuery.Data) {
    writer.r0("findPartnerOfferCategoryById")
    d_2.b(d_2.c(PartnerOfferAdapter3, false)).b(writer, customScalarAdapters, value.category)
  }
}
