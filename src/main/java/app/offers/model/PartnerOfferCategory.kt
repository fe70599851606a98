/*
 * Builds a category of partner offers, with its card styling, from several GraphQL result shapes;
 * each secondary constructor maps one shape onto the primary constructor and falls back to empty
 * strings, empty lists or CardConfig.DEFAULT for missing data. Styling comes from the fragment
 * extension toStyling. Two constructors combine categories: one appends a freshly fetched page of
 * offers after an existing category's offers, and the last merges two categories, taking its
 * styling from the second argument, or CardConfig.DEFAULT when that argument is null, even if the
 * first has its own.
 */
package app.offers.model

import app.graphql2.PartnerOfferCategoriesFragment
import app.graphql2.SlimPartnerOfferCategoriesFragment
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery
import offers.PartnerOfferCategoryByIdOffersQuery
import offers.PartnerOfferCategoryOffersByIdQuery

/**
 * viewAllPaginationAmount defaults to 7 only when a constructor leaves it out; the query
 * constructors that read it use 0 when the server sends none.
 */
data class PartnerOfferCategory(
    val id: String,
    val bannerUrl: String? = null,
    val myPartnerOffers: List<PartnerOffer>,
    val name: String,
    val styling: CardConfig,
    val detailStyling: CardConfig? = null,
    val viewAllPaginationAmount: Int = 7,
    val priorityOrder: Int? = null
) {
    /**
     * Swaps in a new offer list but keeps only id, name, styling and priorityOrder, so bannerUrl
     * and detailStyling go back to null and viewAllPaginationAmount goes back to 7.
     */
    constructor(existing: PartnerOfferCategory, partnerOffersList: List<PartnerOffer>) : this(
        id = existing.id,
        myPartnerOffers = partnerOffersList,
        name = existing.name,
        styling = existing.styling,
        priorityOrder = existing.priorityOrder
    )

    constructor(data: SlimPartnerOfferCategoriesFragment?) : this(
        id = data?.id.orEmpty(),
        myPartnerOffers = data?.myPartnerOffers1?.nodes?.map {
            // Each node is mapped even when it is null, so the list has one entry per node, built
            // from a null slim deal fragment in that case.
            PartnerOffer(it?.slimPartnerOfferUnionFragment?.onDeal?.slimDealFragment)
        } ?: emptyList(),
        name = data?.name.orEmpty(),
        styling = data?.displayMetadata
            ?.partnerOfferCategoryDisplayMetadataFragment?.mainDisplayStyling
            ?.partnerOfferCategoryDisplayStylingFragment?.toStyling()
            ?: CardConfig.DEFAULT,
        priorityOrder = data?.priorityOrder
    )

    /**
     * Same mapping as the slim fragment constructor, but it reads the full deal fragment of each
     * offer node.
     */
    constructor(data: PartnerOfferCategoriesFragment?) : this(
        id = data?.id.orEmpty(),
        myPartnerOffers = data?.myPartnerOffers1?.nodes?.map {
            PartnerOffer(it?.partnerOfferUnionFragment?.onDeal?.dealFragment)
        } ?: emptyList(),
        name = data?.name.orEmpty(),
        styling = data?.displayMetadata
            ?.partnerOfferCategoryDisplayMetadataFragment?.mainDisplayStyling
            ?.partnerOfferCategoryDisplayStylingFragment?.toStyling()
            ?: CardConfig.DEFAULT,
        priorityOrder = data?.priorityOrder
    )

    // showDetail selects the main styling, otherwise the detail styling is used
    constructor(
        data: PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById?,
        showDetail: Boolean = true
    ) : this(
        id = data?.id.orEmpty(),
        bannerUrl = data?.bannerUrl,
        myPartnerOffers = data?.myFullPartnerOffers1?.nodes?.map {
            // Offers are built from the whole union fragment, not just its deal part.
            PartnerOffer.of(it?.partnerOfferUnionFragment)
        } ?: emptyList(),
        name = data?.name.orEmpty(),
        styling = if (showDetail) {
            // The server styling is looked up under mainDisplayStyling; any missing link in the
            // chain falls back to CardConfig.DEFAULT.
            data?.displayMetadata
                ?.mainDisplayStyling?.partnerOfferCategoryDisplayStylingFragment?.toStyling()
                ?: CardConfig.DEFAULT
        } else {
            data?.displayMetadata
                ?.detailDisplayStyling?.partnerOfferCategoryDisplayStylingFragment?.toStyling()
                ?: CardConfig.DEFAULT
        },
        detailStyling = data?.displayMetadata
            ?.detailDisplayStyling?.partnerOfferCategoryDisplayStylingFragment?.toStyling()
            ?: CardConfig.DEFAULT,
        viewAllPaginationAmount = data?.displayMetadata?.viewAllPaginationAmount ?: 0,
        priorityOrder = data?.priorityOrder
    )

    /**
     * Featured offers always get the default styling, and viewAllPaginationAmount keeps its
     * default of 7.
     */
    constructor(data: PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById?) : this(
        id = data?.id.orEmpty(),
        bannerUrl = data?.bannerUrl,
        myPartnerOffers = data?.myFeaturedPartnerOffers1?.nodes?.map {
            PartnerOffer.of(it?.partnerOfferUnionFragment)
        } ?: emptyList(),
        name = data?.name.orEmpty(),
        styling = CardConfig.DEFAULT,
        priorityOrder = data?.priorityOrder,
    )

    /**
     * Used for paging: the existing offers stay first and the new page follows. For example, 7
     * existing offers plus a page of 7 give 14 offers, and a null existing gives just the page.
     * Styling is reset to CardConfig.DEFAULT, and a missing viewAllPaginationAmount becomes 0.
     */
    constructor(
        data: PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById?,
        existing: PartnerOfferCategory?
    ) : this(
        id = data?.id.orEmpty(),
        bannerUrl = data?.bannerUrl,
        myPartnerOffers = (
            existing?.myPartnerOffers.orEmpty() +
                (data?.myFullPartnerOffers1?.nodes?.map {
                    PartnerOffer.of(it?.partnerOfferUnionFragment)
                } ?: emptyList())
            ),
        name = data?.name.orEmpty(),
        styling = CardConfig.DEFAULT,
        viewAllPaginationAmount = data?.displayMetadata?.viewAllPaginationAmount ?: 0,
        priorityOrder = data?.priorityOrder,
    )

    // Merges the offers of both categories, dropping duplicates by id
    constructor(data: PartnerOfferCategory, other: PartnerOfferCategory?) : this(
        id = data.id,
        bannerUrl = data.bannerUrl,
        myPartnerOffers = (data.myPartnerOffers + other?.myPartnerOffers.orEmpty()).distinctBy { it.id },
        name = data.name,
        styling = other?.styling ?: CardConfig.DEFAULT,
        viewAllPaginationAmount = data.viewAllPaginationAmount,
        priorityOrder = data.priorityOrder,
    )
}
