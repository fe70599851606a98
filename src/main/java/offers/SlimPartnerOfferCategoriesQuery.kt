/*
 * Defines the SlimPartnerOfferCategories query, which loads three things in one request: the
 * shared user's paged category list, the user's partner offer tags and the rpHomeTagCopy app
 * setting. The four constructor values are pagination arguments. serializeVariables writes them as
 * variables, the document passes them to myCategories, and the result is parsed through
 * ObjectAdapter into Data. Each nested type keeps __typename beside a fragment object, and the
 * selected fields are read from those fragment types.
 */
package offers

import app.data.adapters.AppSettingsUserAdapter
import app.data.adapters.PaginationInputAdapter
import app.graphql2.PageInfoFragment
import app.graphql2.PartnerOfferTagsFragment
import app.graphql2.SlimPartnerOfferCategoriesFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * As a data class, two instances with the same after, before, first and last compare equal. All
 * four values are optional. Under the usual cursor convention, first = 10 with after set to a
 * previous pageInfo endCursor asks for the next ten categories, while last with before pages
 * backward.
 */
data class SlimPartnerOfferCategoriesQuery(
    val after: String?,
    val before: String?,
    val first: Int?,
    val last: Int?,
) : Query<SlimPartnerOfferCategoriesQuery.Data> {
    override fun document(): String = Document.document()

    override fun id(): String = "35bc0c09219c106ff5e64cd00acc837b79274661938dae414e6b914e0d09564e"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "SlimPartnerOfferCategories"

    /**
     * Passing false requests unbuffered reading by ObjectAdapter.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(AppSettingsUserAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PaginationInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * sharedUser may be null, which leaves both categories and tags unavailable, while appSettings
     * is always non-null.
     */
    data class Data(
        val sharedUser: SlimPartnerOfferCategoriesQuery.SharedUser?,
        val appSettings: SlimPartnerOfferCategoriesQuery.AppSettings,
    ) : Query.Data

    data class SharedUser(
        val __typename: String,
        val myCategories: SlimPartnerOfferCategoriesQuery.MyCategories?,
        val partnerOfferTagsConnectionFragment: PartnerOfferTagsFragment,
    )

    /**
     * Both the list and its entries are nullable, so callers must handle null nodes as well as a
     * null list.
     */
    data class MyCategories(
        val nodes: List<Node?>?,
        val pageInfo: SlimPartnerOfferCategoriesQuery.PageInfo,
    )

    data class Node(
        val __typename: String,
        val slimPartnerOfferCategoriesFragment: SlimPartnerOfferCategoriesFragment,
    )

    data class PageInfo(
        val __typename: String,
        val pageInfoFragment: PageInfoFragment,
    )

    data class AppSettings(val rpHomeTagCopy: String)

    companion object Document {
        /**
         * The operation is followed by the definition of every fragment it reaches, including
         * nested ones such as PartnerFragment inside SlimDealFragment and SurveyFragment. The
         * offer union selects Deal or Survey fields by concrete type, and dollar signs are escaped
         * so Kotlin keeps them literal.
         */
        fun document(): String = "query SlimPartnerOfferCategories(\$after: String, \$before: String, \$first: Int, \$last: Int) { sharedUser { __typename myCategories(after: \$after, before: \$before, first: \$first, last: \$last) { nodes { __typename ...SlimPartnerOfferCategoriesFragment } pageInfo { __typename ...PageInfoFragment } } ...PartnerOfferTagsConnectionFragment } appSettings { rpHomeTagCopy } }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription minimalOfferDetailOverride favorite id createdAt }  fragment PotentialRewardTotalFragment on PartnerOfferPotentialRewardTotal { amount originalAmount rewardType }  fragment SlimDealFragment on Deal { completedAt createdAt cta ctaUrl description expectedRewardTimeline disclosure id offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId skipOfferDetails ctaClickBehavior updatedAt }  fragment UserPartnerBidResponseFragment on UserPartnerBidResponse { actionChoice actionTakenAt createdAt id updatedAt }  fragment SurveyFragment on Survey { createdAt cta ctaUrl description disclosure id myResponse { __typename ...UserPartnerBidResponseFragment } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId timeToComplete updatedAt }  fragment SlimPartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...SlimDealFragment } ... on Survey { __typename ...SurveyFragment } }  fragment PartnerOfferCategoryDisplayStylingFragment on PartnerOfferCategoryDisplayStyling { axis backgroundColor cardStyle columns rows }  fragment PartnerOfferCategoryDisplayMetadataFragment on PartnerOfferCategoryDisplayMetadata { mainDisplayStyling { __typename ...PartnerOfferCategoryDisplayStylingFragment } viewAllPaginationAmount }  fragment SlimPartnerOfferCategoriesFragment on PartnerOfferCategory { id name myPartnerOffers1 { nodes { __typename ...SlimPartnerOfferUnionFragment } } displayMetadata { __typename ...PartnerOfferCategoryDisplayMetadataFragment } priorityOrder }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage hasPreviousPage startCursor }  fragment PartnerOfferTagFragment on PartnerOfferTag { id name priorityOrder }  fragment PartnerOfferTagsConnectionFragment on SharedUser { myPartnerTags { nodes { __typename ...PartnerOfferTagFragment } } }"
    }
}
