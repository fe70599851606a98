/*
 * Loads rewards-portal data over GraphQL through a shared ApolloClient and reshapes it into
 * RewardsPortalContentModel, tag lists or single offers. Each public suspend function switches to
 * Dispatchers.IO, runs one to three queries in sequence, passes every response through
 * throwOnGraphQlErrors, then walks nullable data paths where any missing link yields an empty
 * list, null or a default object. Categories are kept only when they hold at least one offer. Tag
 * lists get an extra default tag appended when non-empty and are then sorted by priority with the
 * private comparators at the end.
 */
package app.offers.repository

import com.apollographql.apollo3.ApolloClient
import com.atm.sdk.shared.models.PartnerOfferTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.offers.model.CategoryInfo
import app.offers.model.PartnerOffer
import app.offers.model.of
import app.offers.model.PartnerOfferCategory
import app.common.util.throwOnGraphQlErrors
import offers.FavoritePartnerMutation
import offers.HomeTagCopyQuery
import offers.OffersForPlacementForTagQuery
import offers.OffersSdk
import offers.PartnerOfferCategoriesForTagQuery
import offers.PartnerOfferCategoriesQuery
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery
import offers.PartnerOfferCategoryByIdOffersQuery
import offers.PartnerOfferCategoryOffersByIdQuery
import offers.PartnerOfferQuery
import offers.PartnerOfferTagsQuery
import offers.RewardsPortalCategoryPaginationAmountQuery
import offers.SlimPartnerOfferCategoriesQuery
import app.graphql.types.FavoritePartnerInput

/**
 * Holds no state besides the client, so calls are independent and may run concurrently; nothing is
 * cached between calls.
 */
class RewardsPortalRepository(private val api: ApolloClient) {
    /**
     * Returns the server's success flag, or null when the response has no data or no
     * favoritePartner result.
     */
    suspend fun favoritePartner(partnerId: String): Boolean? =
        withContext(Dispatchers.IO) {
            api
                .mutation(FavoritePartnerMutation(FavoritePartnerInput(partnerId = partnerId)))
                .execute()
                .throwOnGraphQlErrors()
                .data
                ?.favoritePartner
                ?.success
        }

    /**
     * Fetches the user's categories without paging arguments and returns a model with only
     * partnerCategories set.
     */
    suspend fun fetchCategories(): RewardsPortalContentModel = withContext(Dispatchers.IO) {
        val categoriesResponse =
            api
                .query(PartnerOfferCategoriesQuery())
                .execute()
                .throwOnGraphQlErrors()
        // A node passes the filter only when its offer nodes list exists and is non-empty, because
        // null compared with true is false; null nodes are dropped too, so the map never sees a
        // missing fragment. Any null link before the filter gives an empty list.
        val partnerCategoriesFilter =
            categoriesResponse.data
                ?.sharedUser
                ?.partnerOfferCategoriesUserFragment
                ?.myCategories
                ?.nodes
                ?.filter { it?.partnerOfferCategoriesFragment?.myPartnerOffers1?.nodes?.isNotEmpty() == true }
                ?.map { PartnerOfferCategory(it?.partnerOfferCategoriesFragment) }
                ?: emptyList()

        RewardsPortalContentModel(
            partnerCategories = partnerCategoriesFilter,
        )
    }

    /**
     * Runs three queries one after another: tags, then categories for the tag, then offers for the
     * placement and tag. A null partnerOfferTag sends a null tagId to both tag queries.
     */
    suspend fun fetchCategoriesForTag(
        placementKey: String,
        partnerOfferTag: PartnerOfferTag?,
        after: String? = null,
        before: String? = null,
        first: Int? = null,
        last: Int? = null,
    ): RewardsPortalContentModel = withContext(Dispatchers.IO) {
        val partnerTagsResponse =
            api
                .query(PartnerOfferTagsQuery())
                .execute()
                .throwOnGraphQlErrors()
        val categoriesResponse =
            api
                .query(
                    PartnerOfferCategoriesForTagQuery(
                        tagId = partnerOfferTag?.key,
                        after = after,
                        before = before,
                        first = first,
                        last = last,
                    ),
                ).execute()
                .throwOnGraphQlErrors()
        // Paging arguments are forced to null here, so after, before, first and last affect only
        // the categories query.
        val offersResponse =
            api
                .query(
                    OffersForPlacementForTagQuery(
                        placementId = placementKey,
                        tagId = partnerOfferTag?.key,
                        after = null,
                        before = null,
                        first = null,
                        last = null,
                    ),
                ).execute()
                .throwOnGraphQlErrors()
        val partnerCategoriesFilter =
            categoriesResponse.data
                ?.sharedUser
                ?.myCategories
                ?.nodes
                ?.filter { it?.partnerOfferCategoriesFragment?.myPartnerOffers1?.nodes?.isNotEmpty() == true }
                ?.map { PartnerOfferCategory(it?.partnerOfferCategoriesFragment) }
                ?: emptyList()
        // The default tag is appended only when the server returned at least one tag, so an empty
        // tag list stays empty. sortedWith is stable, so the default tag stays after any tag of
        // equal priority; for example priorities 2, 1 plus a default of priority 1 sort as 1,
        // default, 2.
        val partnerTags =
            partnerTagsResponse.data
                ?.sharedUser
                ?.partnerOfferTagsConnectionFragment
                ?.myPartnerTags
                ?.nodes
                ?.map { PartnerOfferTag(it?.partnerOfferTagFragment) }
                ?.toMutableList()
                ?.apply { if (isNotEmpty()) { this.add(PartnerOfferTag.FACTORY.createDefault()) } }
                ?.sortedWith(CategoryTagComparator())
                ?: emptyList()
        // Every node, including a null one, is passed to PartnerOffer.of, so the list length
        // matches the node count.
        val offersForTag =
            offersResponse.data
                ?.offersForPlacement
                ?.nodes
                ?.map { PartnerOffer.of(it?.partnerOfferUnionFragment) }
                ?: emptyList()
        // Page info comes from the categories response, so it describes paging of categories and
        // not of offers.
        val pageInfoOutput = CategoryInfo(categoriesResponse.data?.sharedUser?.myCategories?.pageInfo?.pageInfoFragment)
        // tagSelected echoes the caller's tag, which may be null.
        RewardsPortalContentModel(
            partnerCategories = partnerCategoriesFilter,
            partnerOfferTags = partnerTags,
            offersForTag = offersForTag,
            tagSelected = partnerOfferTag,
            pageInfo = pageInfoOutput,
        )
    }

    /**
     * Returns null when appSettings or the amount is missing from the response.
     */
    suspend fun fetchCategoriesPaginationAmount(): Int? = withContext(Dispatchers.IO) {
        api
            .query(RewardsPortalCategoryPaginationAmountQuery())
            .execute()
            .throwOnGraphQlErrors()
            .data
            ?.appSettings
            ?.rpCategoryPaginationAmount
    }

    /**
     * Gets categories, tags and the home tag copy in a single query, unlike fetchCategoriesForTag,
     * which needs separate requests.
     */
    suspend fun fetchCategoriesWithTags(
        after: String? = null,
        before: String? = null,
        first: Int? = null,
        last: Int? = null,
    ): RewardsPortalContentModel = withContext(Dispatchers.IO) {
        val response = api
            .query(
                SlimPartnerOfferCategoriesQuery(
                    after = after,
                    before = before,
                    first = first,
                    last = last,
                ),
            ).execute()
            .throwOnGraphQlErrors()
        val data = response.data
        val categories = data?.sharedUser?.myCategories
        // Same non-empty offer filter as the other category loaders, but read from the slim
        // fragment.
        val partnerCategoriesFilter =
            categories?.nodes?.filter {
                it?.slimPartnerOfferCategoriesFragment?.myPartnerOffers1?.nodes?.isNotEmpty() == true
            }
                ?.map { PartnerOfferCategory(it?.slimPartnerOfferCategoriesFragment) } ?: emptyList()

        // Passed into the default tag so its text comes from app settings; it may be null.
        val rpHomeTagCopy = data?.appSettings?.rpHomeTagCopy

        val partnerTags =
            data?.sharedUser?.partnerOfferTagsConnectionFragment?.myPartnerTags?.nodes
                ?.map { PartnerOfferTag(it?.partnerOfferTagFragment) }
                ?.toMutableList()
                ?.apply {
                    // Keeps an empty tag list empty instead of returning only the default tag.
                    if (isNotEmpty()) {
                        this.add(
                            PartnerOfferTag.FACTORY.createDefault(rpHomeTagCopy),
                        )
                    }
                }?.sortedWith(CategoryWithTagsComparator())
                ?: emptyList()
        // The selected tag is a second default instance built without rpHomeTagCopy, separate from
        // the one added to partnerTags.
        val selectedPartnerTag = PartnerOfferTag.FACTORY.createDefault()

        RewardsPortalContentModel(
            partnerCategories = partnerCategoriesFilter,
            partnerOfferTags = partnerTags,
            tagSelected = selectedPartnerTag,
            pageInfo = CategoryInfo(categories?.pageInfo?.pageInfoFragment),
        )
    }

    /**
     * Pages through one category's full offer list; the paging arguments go straight to the query.
     */
    suspend fun fetchFullPartnerOffersById(
        categoryId: String,
        after: String? = null,
        before: String? = null,
        first: Int? = null,
        last: Int? = null,
    ): RewardsPortalContentModel = withContext(Dispatchers.IO) {
        // Falls back to an empty string when the SDK has no offerConfig or no placementId, so the
        // query always gets a non-null value.
        val placementId = OffersSdk.offerConfig?.placementId.orEmpty()
        val response =
            api
                .query(
                    PartnerOfferCategoryByIdOffersQuery(
                        categoryId = categoryId,
                        placementId = placementId,
                        after = after,
                        before = before,
                        first = first,
                        last = last,
                    ),
                ).execute()
                .throwOnGraphQlErrors()

        // The result always holds exactly one category, built with showDetail = false, even
        // when the response has no category.
        val categories =
            listOf(
                PartnerOfferCategory(
                    response.data?.category,
                    showDetail = false,
                ),
            )

        // Paging info is taken from the category's offer connection, so the cursors advance
        // through offers within the category.
        val pageInfo = response.data?.category?.myFullPartnerOffers1?.pageInfo?.pageInfoFragment

        RewardsPortalContentModel(
            partnerCategories = categories,
            pageInfo = CategoryInfo(pageInfo),
        )
    }

    /**
     * Not wrapped in a content model; the caller gets a PartnerOffer even when nothing matches.
     */
    suspend fun fetchOfferById(
        id: String,
        servedImpressionId: String,
    ): PartnerOffer {
        return withContext(Dispatchers.IO) {
            val offerResponse =
                api
                    .query(
                        PartnerOfferQuery(
                            id = id,
                            servedImpressionId = servedImpressionId,
                        ),
                    ).execute()
                    .throwOnGraphQlErrors()

            // Only the Deal variant of the offer union is converted; any other variant or missing
            // data yields an empty PartnerOffer().
            offerResponse.data
                ?.findPartnerOffer1
                ?.partnerOfferUnionFragment
                ?.onDeal
                ?.dealFragment
                ?.let(::PartnerOffer)
                ?: PartnerOffer()
        }
    }

    @Suppress("SpreadOperator")
    suspend fun fetchTags(): List<PartnerOfferTag> = withContext(Dispatchers.IO) {
        // The two queries run sequentially; both must finish before the list is built.
        val partnerTagsResponse =
            api
                .query(PartnerOfferTagsQuery())
                .execute()
                .throwOnGraphQlErrors()
        val tagCopyResponse =
            api
                .query(HomeTagCopyQuery())
                .execute()
                .throwOnGraphQlErrors()

        // Tag copy for the default tag comes from the second query's app settings.
        val partnerTags =
            partnerTagsResponse.data
                ?.sharedUser
                ?.partnerOfferTagsConnectionFragment
                ?.myPartnerTags
                ?.nodes
                ?.map { PartnerOfferTag(it?.partnerOfferTagFragment) }
                ?.toMutableList()
                ?.apply {
                    // The default tag is added only to a non-empty list, as in the other tag
                    // loaders.
                    if (isNotEmpty()) {
                        this.add(
                            PartnerOfferTag.FACTORY.createDefault(
                                tagCopyResponse.data?.appSettings?.rpHomeTagCopy,
                            ),
                        )
                    }
                }
        // A null node list from the server yields an empty list rather than null.
        partnerTags?.sortedWith(TagListComparator()) ?: emptyList()
    }

    /**
     * placementKey is sent as the after cursor and amountToFetch as first, so a caller continues a
     * page by passing the previous end cursor here.
     */
    @Suppress("LongParameterList")
    suspend fun findFullPartnerOfferCategoryById(
        categoryId: String,
        placementKey: String? = null,
        amountToFetch: Int? = null,
        existingRpContentModel: RewardsPortalContentModel? = null,
    ): RewardsPortalContentModel = withContext(Dispatchers.IO) {
        // The featured-offers query takes no paging arguments and is always made first.
        val featuredOfferResponse =
            api
                .query(
                    PartnerOfferCategoryByIdFeaturedOffersQuery(
                        categoryId = categoryId,
                    ),
                ).execute()
                .throwOnGraphQlErrors()
        val findPartnerOfferCategoriesResponse =
            api
                .query(
                    PartnerOfferCategoryOffersByIdQuery(
                        categoryId = categoryId,
                        after = placementKey,
                        first = amountToFetch,
                    ),
                ).execute()
                .throwOnGraphQlErrors()
        // May be null; the featured category is still built from it and always occupies index 0.
        val featuredOfferResponseSplit =
            featuredOfferResponse
                .data
                ?.findPartnerOfferCategoryById
        // Mutable so the paged category can be appended as the second entry.
        val categories =
            mutableListOf(
                PartnerOfferCategory(featuredOfferResponseSplit),
            )
        // The second category is added only when the paged query returned offers, so the result
        // holds one or two categories.
        if (
            findPartnerOfferCategoriesResponse
                .data
                ?.findPartnerOfferCategoryById
                ?.myFullPartnerOffers1
                ?.nodes
                ?.isNotEmpty() == true
        ) {
            // Built together with the first category of the existing model, if any, so earlier
            // content can be combined with the new page.
            categories.add(
                PartnerOfferCategory(
                    findPartnerOfferCategoriesResponse.data?.findPartnerOfferCategoryById,
                    existingRpContentModel?.partnerCategories?.firstOrNull(),
                ),
            )
        }
        // Page info comes from the paged query even when its category was not added, so a caller
        // can still see that paging ended.
        val pageInfoOutput =
            CategoryInfo(
                findPartnerOfferCategoriesResponse.data
                    ?.findPartnerOfferCategoryById
                    ?.myFullPartnerOffers1
                    ?.pageInfo
                    ?.pageInfoFragment,
            )

        RewardsPortalContentModel(
            partnerCategories = categories,
            pageInfo = pageInfoOutput,
        )
    }

    /**
     * Orders tags by ascending priority; compareValues treats a null priority as lower than any
     * value.
     */
    private class CategoryTagComparator : Comparator<PartnerOfferTag> {
        override fun compare(
            a: PartnerOfferTag,
            b: PartnerOfferTag,
        ): Int = compareValues(a.priority, b.priority)
    }
    /**
     * Same ascending priority order, used for the tag list from fetchCategoriesWithTags.
     */
    private class CategoryWithTagsComparator : Comparator<PartnerOfferTag> {
        override fun compare(
            a: PartnerOfferTag,
            b: PartnerOfferTag,
        ): Int = compareValues(a.priority, b.priority)
    }
    /**
     * Same ascending priority order, used by fetchTags.
     */
    private class TagListComparator : Comparator<PartnerOfferTag> {
        override fun compare(
            a: PartnerOfferTag,
            b: PartnerOfferTag,
        ): Int = compareValues(a.priority, b.priority)
    }
}
