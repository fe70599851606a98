package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

/**
 * Writes only the "categoryId" variable. a() always throws IllegalStateException, so use this
 * adapter for writing only.
 */
object CategoryIdInputAdapter : b_2<PartnerOfferCategoryByIdFeaturedOffersQuery> {
  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerOfferCategoryByIdFeaturedOffersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PartnerOfferCategoryByIdFeaturedOffersQuery) {
    writer.r0("categoryId")
    d_2.a.b(writer, customScalarAdapters, value.categoryId)
  }
}
