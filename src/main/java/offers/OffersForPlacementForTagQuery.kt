/*
 * Describes a GraphQL query that asks for the offers of one placement, narrowed by an optional tag
 * and paged with the cursor and count arguments. The caller builds an instance holding the
 * variable values. Apollo then calls serializeVariables to write them and sends either document()
 * or id(). It parses the reply through adapter() into ForTagData, then ForTagOffers, then
 * ForTagNode, where each node carries a PartnerOfferUnionFragment. The variables declared in the
 * document string are placementId, tagId, after, before, first and last, the same names as the
 * constructor properties.
 */
package offers

import app.data.adapters.OfferSearchInputAdapter
import app.data.adapters.OffersForPlacementAdapter
import app.graphql2.PartnerOfferUnionFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Only placementId is non-null, matching ID! in the document. tagId, the two cursors and the two
 * counts may each be null.
 */
data class OffersForPlacementForTagQuery(
    val placementId: String,
    val tagId: String?,
    val after: String?,
    val before: String?,
    val first: Int?,
    val last: Int?
) : Query<OffersForPlacementForTagQuery.ForTagData> {
    data class ForTagData(
        val offersForPlacement: ForTagOffers?
    ) : Query.Data {
        /**
         * Prints "Data" instead of the class name, so logged output follows the response field
         * names.
         */
        override fun toString(): String {
            return "Data(offersForPlacement=$offersForPlacement)"
        }
    }

    /**
     * Both the list and its elements are nullable, so a missing nodes field and a list with null
     * entries are separate cases.
     */
    data class ForTagOffers(
        val nodes: List<ForTagNode?>?
    ) {
        override fun toString(): String {
            return "OffersForPlacement(nodes=$nodes)"
        }
    }

    /**
     * __typename sits beside the fragment because the document asks for __typename in every
     * selection, including each node.
     */
    data class ForTagNode(
        val __typename: String,
        val partnerOfferUnionFragment: PartnerOfferUnionFragment
    ) {
        override fun toString(): String {
            return "Node(__typename=$__typename, partnerOfferUnionFragment=$partnerOfferUnionFragment)"
        }
    }

    // Response adapter for the query data
    override fun adapter(): Adapter<ForTagData> {
        // The false argument is Apollo's buffered flag, so the object is read in stream order
        // without buffering it first.
        return ObjectAdapter(OffersForPlacementAdapter, false)
    }

    // Operation document sent to the server
    override fun document(): String {
        return ForTagDocument.document()
    }

    /**
     * This fixed id is tied to the exact text of document(). Editing the document without a
     * matching id leaves the two out of step.
     */
    override fun id(): String {
        return "4687a9a5384663d659ae27ea6803fb7ea5160acfe4d1bcbf54ef39f562e44a17"
    }

    /**
     * The root field is named "data", has type Query and carries no selections of its own.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "OffersForPlacementForTag"
    }

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // OfferSearchInputAdapter writes the variables, reading them from this instance.
        OfferSearchInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object ForTagDocument {
        /**
         * ${'$'} escapes Kotlin's string templates, so ${'$'}tagId is sent as $tagId. Every
         * fragment that the selection reaches is defined after the operation:
         * PartnerOfferUnionFragment branches on Deal and Survey, and those two pull in the
         * partner, response, reward and progress fragments.
         */
        fun document() = "query OffersForPlacementForTag(${'$'}placementId: ID!, ${'$'}tagId: ID, ${'$'}after: String, ${'$'}before: String, ${'$'}first: Int, ${'$'}last: Int) { offersForPlacement(placementId: ${'$'}placementId, tagId: ${'$'}tagId, after: ${'$'}after, before: ${'$'}before, first: ${'$'}first, last: ${'$'}last) { nodes { __typename ...PartnerOfferUnionFragment } } }  fragment MonetizedProgressFragment on MonetizedProgress { completedAt maxCompletionTimes rewardAmount rewardCriteriaDescription rewardType status timesCompleted }  fragment UserPartnerBidResponseFragment on UserPartnerBidResponse { actionChoice actionTakenAt createdAt id updatedAt }  fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status title updatedAt }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription minimalOfferDetailOverride favorite id createdAt }  fragment PotentialRewardTotalFragment on PartnerOfferPotentialRewardTotal { amount originalAmount rewardType }  fragment DealFragment on Deal { completedAt createdAt cta ctaUrl skipOfferDetails ctaClickBehavior expectedRewardTimeline description disclosure id myMonetizedProgress { nodes { __typename ...MonetizedProgressFragment } } myResponse { __typename ...UserPartnerBidResponseFragment } myTransactions { nodes { __typename ...TransactionFragment } } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId updatedAt }  fragment SurveyFragment on Survey { createdAt cta ctaUrl description disclosure id myResponse { __typename ...UserPartnerBidResponseFragment } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId timeToComplete updatedAt }  fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...DealFragment } ... on Survey { __typename ...SurveyFragment } }"
    }
}
