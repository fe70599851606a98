package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

object FeaturedDisplayStylingWrapperAdapter :
    b_2<PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata> {
    private val FEATURED_DISPLAY_STYLING_FIELDS = listOf("featuredDisplayStyling")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata {
        // featuredDisplayStyling is required; if its name never matches, the !! below throws
        // NullPointerException.
        var featuredDisplayStyling: PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling? =
            null
        while (true) {
            when (reader.h1(FEATURED_DISPLAY_STYLING_FIELDS)) {
                // The chain used here and in b must stay the same, or written output won't read
                // back.
                0 -> featuredDisplayStyling = d_2.c(OfferFragmentAdapter, true)
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata(
            featuredDisplayStyling = featuredDisplayStyling!!
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata
    ) {
        writer.r0("featuredDisplayStyling")
        // Same chain as in a; change the two together.
        d_2.c(OfferFragmentAdapter, true)
            .b(writer, customScalarAdapters, value.featuredDisplayStyling)
    }

}
