/*
 * Holds a category's display metadata: a required MainDisplayStyling, which pairs __typename with
 * a styling fragment, and a required Int viewAllPaginationAmount.
 */
package app.graphql2

data class PartnerOfferCategoryDisplayMetadataFragment(
    val mainDisplayStyling: MainDisplayStyling,
    val viewAllPaginationAmount: Int,
) {

    data class MainDisplayStyling(
        val typename: String,
        val partnerOfferCategoryDisplayStylingFragment:
            PartnerOfferCategoryDisplayStylingFragment,
    ) {

        // Reports the response type's own field name.
        override fun toString(): String =
            "MainDisplayStyling(__typename=$typename, " +
                "partnerOfferCategoryDisplayStylingFragment=$partnerOfferCategoryDisplayStylingFragment)"
    }
}
