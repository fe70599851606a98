package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

object FindPartnerOfferCategoryWrapperAdapter :
    b_2<PartnerOfferCategoryByIdFeaturedOffersQuery.Data> {
    /**
     * Only one name is listed, so only branch 0 assigns; every other result ends the loop.
     */
    private val FIND_PARTNER_OFFER_CATEGORY_FIELDS = listOf("findPartnerOfferCategoryById")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): PartnerOfferCategoryByIdFeaturedOffersQuery.Data {
        // Stays null when the name never matches; Data takes the null without a check.
        var findPartnerOfferCategoryById: PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById? =
            null
        while (true) {
            when (reader.h1(FIND_PARTNER_OFFER_CATEGORY_FIELDS)) {
                // Uses PartnerOfferAdapter2, not PartnerOfferAdapter: the latter builds
                // FindPartnerOffer1, not the FindPartnerOfferCategoryById type needed here.
                0 -> findPartnerOfferCategoryById =
                    d_2.b(d_2.d(PartnerOfferAdapter2, false, 1, null))
                        .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return PartnerOfferCategoryByIdFeaturedOffersQuery.Data(
            findPartnerOfferCategoryById = findPartnerOfferCategoryById
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: PartnerOfferCategoryByIdFeaturedOffersQuery.Data
    ) {
        writer.r0("findPartnerOfferCategoryById")
        // Same chain as in a; keep both in step.
        d_2.b(d_2.d(PartnerOfferAdapter2, false, 1, null))
            .b(writer, customScalarAdapters, value.findPartnerOfferCategoryById)
    }

}
