/*
 * Describes one GraphQL query that fetches a single partner offer category by id and placement,
 * together with a cursor-paged slice of its offers and its display settings. The query object
 * holds the variables, which serializeVariables passes to CategoryOffersInputAdapter to write out.
 * document() supplies the query text along with every fragment it spreads.
 * FindPartnerOfferCategoryAdapter reads the response into the nested Data tree, where each page
 * info, offer node and styling keeps its __typename beside a shared fragment type. The query and
 * each nested response class define value equality over all of their fields, so instances with
 * equal contents compare and hash alike.
 */
package offers

import app.data.adapters.CategoryOffersInputAdapter
import app.data.adapters.FindPartnerOfferCategoryAdapter
import app.graphql2.PageInfoFragment
import app.graphql2.PartnerOfferCategoryDisplayStylingFragment
import app.graphql2.PartnerOfferUnionFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * The six constructor values are the query variables. categoryId and placementId are non-null to
 * match the required ID! variables in the document. after, before, first and last are nullable to
 * match the optional cursor and count arguments passed to myFullPartnerOffers1.
 */
class PartnerOfferCategoryByIdOffersQuery(
    val categoryId: String,
    val placementId: String,
    val after: String?,
    val before: String?,
    val first: Int?,
    val last: Int?
) : Query<PartnerOfferCategoryByIdOffersQuery.Data> {
    /**
     * Root of the parsed response; category holds the findPartnerOfferCategoryById field and is
     * typed nullable.
     */
    class Data(
        val category: FindPartnerOfferCategoryById?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (category != other.category) return false
            return true
        }

        /**
         * A null category contributes 0, so every Data(null) hashes to 0.
         */
        override fun hashCode(): Int {
            return category?.hashCode() ?: 0
        }

        /**
         * The label uses the response field name from the document rather than the property name.
         */
        override fun toString(): String =
            "Data(findPartnerOfferCategoryById=${category})"
    }

    /**
     * A single category with its scalar fields, the current page of offers and its display
     * metadata; bannerUrl and priorityOrder are its only nullable members.
     */
    class FindPartnerOfferCategoryById(
        val id: String,
        val name: String,
        val bannerUrl: String?,
        val myFullPartnerOffers1: MyFullPartnerOffers1,
        val displayMetadata: DisplayMetadata,
        val priorityOrder: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FindPartnerOfferCategoryById) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (bannerUrl != other.bannerUrl) return false
            if (myFullPartnerOffers1 != other.myFullPartnerOffers1) return false
            if (displayMetadata != other.displayMetadata) return false
            if (priorityOrder != other.priorityOrder) return false

            return true
        }

        /**
         * Folds the field hashes in declaration order with a multiplier of 31, counting nulls as
         * 0; for example, an id hash of 1 and a name hash of 2 give 31*1+2 = 33, and a null
         * bannerUrl then gives 31*33+0 = 1023.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (bannerUrl?.hashCode() ?: 0)
            result = 31 * result + myFullPartnerOffers1.hashCode()
            result = 31 * result + displayMetadata.hashCode()
            result = 31 * result + (priorityOrder?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "FindPartnerOfferCategoryById(id=$id, name=$name, bannerUrl=$bannerUrl, myFullPartnerOffers1=$myFullPartnerOffers1, displayMetadata=$displayMetadata, priorityOrder=$priorityOrder)"
    }

    /**
     * One page of offers; pageInfo is always present, but nodes may be null and may contain null
     * entries, and equals relies on List equality, which compares entries in order, nulls
     * included.
     */
    class MyFullPartnerOffers1(
        val pageInfo: PageInfo,
        val nodes: List<Node?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyFullPartnerOffers1) return false

            if (pageInfo != other.pageInfo) return false
            if (nodes != other.nodes) return false

            return true
        }

        /**
         * A null list adds 0 while an empty list adds its hash of 1, so for a pageInfo hash of p
         * the results are 31*p and 31*p+1; equals likewise treats null and empty as different.
         */
        override fun hashCode(): Int {
            var result = pageInfo.hashCode()
            result = 31 * result + (nodes?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "MyFullPartnerOffers1(pageInfo=$pageInfo, nodes=$nodes)"
    }

    /**
     * Both stylings carry the same fragment type, and viewAllPaginationAmount is a non-null Int.
     */
    class DisplayMetadata(
        val detailDisplayStyling: DetailDisplayStyling,
        val mainDisplayStyling: MainDisplayStyling,
        val viewAllPaginationAmount: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayMetadata) return false

            if (detailDisplayStyling != other.detailDisplayStyling) return false
            if (mainDisplayStyling != other.mainDisplayStyling) return false
            if (viewAllPaginationAmount != other.viewAllPaginationAmount) return false

            return true
        }

        /**
         * The Int is added as its own value; with styling hashes of 0 and 10 the running result is
         * 10, and an amount of 12 then gives 31*10+12 = 322.
         */
        override fun hashCode(): Int {
            var result = detailDisplayStyling.hashCode()
            result = 31 * result + mainDisplayStyling.hashCode()
            result = 31 * result + viewAllPaginationAmount
            return result
        }

        override fun toString(): String =
            "DisplayMetadata(detailDisplayStyling=$detailDisplayStyling, mainDisplayStyling=$mainDisplayStyling, viewAllPaginationAmount=$viewAllPaginationAmount)"
    }

    /**
     * Pairs __typename with PageInfoFragment, which the document defines as endCursor,
     * hasNextPage, hasPreviousPage and startCursor; equality also compares __typename.
     */
    class PageInfo(
        val __typename: String,
        val pageInfoFragment: PageInfoFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false

            if (__typename != other.__typename) return false
            if (pageInfoFragment != other.pageInfoFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pageInfoFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "PageInfo(__typename=$__typename, pageInfoFragment=$pageInfoFragment)"
    }

    /**
     * One offer from the union; according to the document, PartnerOfferUnionFragment selects
     * either DealFragment or SurveyFragment, and __typename records which concrete type the server
     * returned.
     */
    class Node(
        val __typename: String,
        val partnerOfferUnionFragment: PartnerOfferUnionFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false

            if (__typename != other.__typename) return false
            if (partnerOfferUnionFragment != other.partnerOfferUnionFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + partnerOfferUnionFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "Node(__typename=$__typename, partnerOfferUnionFragment=$partnerOfferUnionFragment)"
    }

    /**
     * DetailDisplayStyling and MainDisplayStyling have identical shapes but are separate classes,
     * and each equals checks for its own type, so a detail styling never equals a main styling
     * even when their contents match.
     */
    class DetailDisplayStyling(
        val __typename: String,
        val partnerOfferCategoryDisplayStylingFragment: PartnerOfferCategoryDisplayStylingFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DetailDisplayStyling) return false

            if (__typename != other.__typename) return false
            if (partnerOfferCategoryDisplayStylingFragment != other.partnerOfferCategoryDisplayStylingFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + partnerOfferCategoryDisplayStylingFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "DetailDisplayStyling(__typename=$__typename, partnerOfferCategoryDisplayStylingFragment=$partnerOfferCategoryDisplayStylingFragment)"
    }

    /**
     * Same structure as DetailDisplayStyling; its equals accepts only MainDisplayStyling
     * instances.
     */
    class MainDisplayStyling(
        val __typename: String,
        val partnerOfferCategoryDisplayStylingFragment: PartnerOfferCategoryDisplayStylingFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MainDisplayStyling) return false

            if (__typename != other.__typename) return false
            if (partnerOfferCategoryDisplayStylingFragment != other.partnerOfferCategoryDisplayStylingFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + partnerOfferCategoryDisplayStylingFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "MainDisplayStyling(__typename=$__typename, partnerOfferCategoryDisplayStylingFragment=$partnerOfferCategoryDisplayStylingFragment)"
    }

    // Adapter that parses the response data.
    override fun adapter(): Adapter<Data> = FindPartnerOfferCategoryAdapter.obj()

    // The GraphQL document of this query.
    override fun document(): String = operationDocument()

    /**
     * Holds operationDocument so the query text can be obtained without building a query instance.
     */
    companion object {
        // The text is built by concatenating pieces that each begin or end with a space so they do
        // not run together. A GraphQL document must define every fragment it spreads, including
        // nested spreads, so the fragments used inside DealFragment and SurveyFragment are listed
        // as well. The dollar signs are escaped to stop Kotlin from treating them as string
        // templates.
        fun operationDocument(): String = "query PartnerOfferCategoryByIdOffers(\$categoryId: ID!, \$placementId: ID!, \$after: String, \$before: String, \$first: Int, \$last: Int) { findPartnerOfferCategoryById(id: \$categoryId, placementId: \$placementId) { id name bannerUrl myFullPartnerOffers1(after: \$after, before: \$before, first: \$first, last: \$last) { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...PartnerOfferUnionFragment } } displayMetadata { detailDisplayStyling { __typename ...PartnerOfferCategoryDisplayStylingFragment } mainDisplayStyling { __typename ...PartnerOfferCategoryDisplayStylingFragment } viewAllPaginationAmount } priorityOrder } } " +
                " fragment PageInfoFragment on PageInfo { endCursor hasNextPage hasPreviousPage startCursor } " +
                " fragment MonetizedProgressFragment on MonetizedProgress { completedAt maxCompletionTimes rewardAmount rewardCriteriaDescription rewardType status timesCompleted } " +
                " fragment UserPartnerBidResponseFragment on UserPartnerBidResponse { actionChoice actionTakenAt createdAt id updatedAt } " +
                " fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status title updatedAt } " +
                " fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription minimalOfferDetailOverride favorite id createdAt } " +
                " fragment PotentialRewardTotalFragment on PartnerOfferPotentialRewardTotal { amount originalAmount rewardType } " +
                " fragment DealFragment on Deal { completedAt createdAt cta ctaUrl skipOfferDetails ctaClickBehavior expectedRewardTimeline description disclosure id myMonetizedProgress { nodes { __typename ...MonetizedProgressFragment } } myResponse { __typename ...UserPartnerBidResponseFragment } myTransactions { nodes { __typename ...TransactionFragment } } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId updatedAt } " +
                " fragment SurveyFragment on Survey { createdAt cta ctaUrl description disclosure id myResponse { __typename ...UserPartnerBidResponseFragment } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId timeToComplete updatedAt } " +
                " fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...DealFragment } ... on Survey { __typename ...SurveyFragment } } " +
                " fragment PartnerOfferCategoryDisplayStylingFragment on PartnerOfferCategoryDisplayStyling { axis backgroundColor cardStyle columns rows }"
    }

    /**
     * A constant operation identifier that does not depend on the variables, so every instance
     * returns the same value.
     */
    override fun id(): String = "ed3df0dfb792455846129de7b01bd1bea2016869e7568dfc412c5d22c0e04f24"

    /**
     * Describes the root of the response as a field named data of object type Query.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Matches the operation name declared at the start of the document text.
     */
    override fun name(): String = "PartnerOfferCategoryByIdOffers"

    // Writes the query variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole query object, so the adapter reads the variable values straight from
        // its properties.
        CategoryOffersInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Compares all six variables, so two queries for the same category with different cursors or
     * counts are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerOfferCategoryByIdOffersQuery) return false

        if (categoryId != other.categoryId) return false
        if (placementId != other.placementId) return false
        if (after != other.after) return false
        if (before != other.before) return false
        if (first != other.first) return false
        if (last != other.last) return false

        return true
    }

    /**
     * Nulls add 0 and an Int hashes to itself, so first=null and first=0 give the same hashCode
     * even though equals treats those queries as different.
     */
    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + placementId.hashCode()
        result = 31 * result + (after?.hashCode() ?: 0)
        result = 31 * result + (before?.hashCode() ?: 0)
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + (last?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every variable, nulls included, in constructor order.
     */
    override fun toString(): String =
        "PartnerOfferCategoryByIdOffersQuery(categoryId=$categoryId, placementId=$placementId, after=$after, before=$before, first=$first, last=$last)"
}
