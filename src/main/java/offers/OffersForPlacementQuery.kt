/*
 * Describes the untagged GraphQL query for one placement's offers, paged by cursors and counts. An
 * instance holds the variable values, which serializeVariables writes out. The request carries
 * document() or its fixed id(), and adapter() parses the reply into Data, then PlacementOffers,
 * then PlacementNode. Each node wraps a PartnerOfferUnionFragment. The document declares
 * placementId, after, before, first and last, the same names as the constructor properties, and no
 * tag variable.
 */
package offers

import app.data.adapters.OffersForPlacementAdapter2
import app.data.adapters.PageRequestInputAdapter
import app.graphql2.PartnerOfferUnionFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * placementId is required, matching ID!. The cursors after and before and the counts first and
 * last may be left null.
 */
data class OffersForPlacementQuery(
    val placementId: String,
    val after: String?,
    val before: String?,
    val first: Int?,
    val last: Int?
) : Query<OffersForPlacementQuery.Data> {
    data class Data(
        val offersForPlacement: PlacementOffers?
    ) : Query.Data {
        /**
         * The label "Data" follows the response field name, which here matches the class name.
         */
        override fun toString(): String {
            return "Data(offersForPlacement=$offersForPlacement)"
        }
    }

    /**
     * A null nodes list and a list holding null entries are different outcomes, so both levels are
     * nullable.
     */
    data class PlacementOffers(
        val nodes: List<PlacementNode?>?
    ) {
        override fun toString(): String {
            return "OffersForPlacement(nodes=$nodes)"
        }
    }

    /**
     * The node keeps its __typename string next to the union fragment, since the document requests
     * __typename on nodes.
     */
    data class PlacementNode(
        val __typename: String,
        val partnerOfferUnionFragment: PartnerOfferUnionFragment
    ) {
        override fun toString(): String {
            return "Node(__typename=$__typename, partnerOfferUnionFragment=$partnerOfferUnionFragment)"
        }
    }

    // Response adapter for the query data
    override fun adapter(): Adapter<Data> {
        // OffersForPlacementAdapter2 reads the object. The false flag makes ObjectAdapter read it
        // without buffering.
        return ObjectAdapter(OffersForPlacementAdapter2, false)
    }

    // Operation document sent to the server
    override fun document(): String {
        return PlacementDocument.document()
    }

    override fun id(): String {
        // Bound to the current document text. A change to document() needs a new id, or the id and
        // the document refer to different operations.
        return "f51496a6988aab576241dd37b60c2ca87b17454e0618c9ebc1bdf4e0311423bc"
    }

    /**
     * The root field "data" has type Query and carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "OffersForPlacement"
    }

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // PageRequestInputAdapter writes the variables from this instance.
        PageRequestInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object PlacementDocument {
        /**
         * Each ${'$'} yields a literal dollar sign, so ${'$'}first is sent as $first. The fragment
         * definitions after the operation cover Deal and Survey along with the partner, response,
         * reward and progress fragments nested under them.
         */
        fun document() = "query OffersForPlacement(${'$'}placementId: ID!, ${'$'}after: String, ${'$'}before: String, ${'$'}first: Int, ${'$'}last: Int) { offersForPlacement(placementId: ${'$'}placementId, after: ${'$'}after, before: ${'$'}before, first: ${'$'}first, last: ${'$'}last) { nodes { __typename ...PartnerOfferUnionFragment } } }  fragment MonetizedProgressFragment on MonetizedProgress { completedAt maxCompletionTimes rewardAmount rewardCriteriaDescription rewardType status timesCompleted }  fragment UserPartnerBidResponseFragment on UserPartnerBidResponse { actionChoice actionTakenAt createdAt id updatedAt }  fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status title updatedAt }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription minimalOfferDetailOverride favorite id createdAt }  fragment PotentialRewardTotalFragment on PartnerOfferPotentialRewardTotal { amount originalAmount rewardType }  fragment DealFragment on Deal { completedAt createdAt cta ctaUrl skipOfferDetails ctaClickBehavior expectedRewardTimeline description disclosure id myMonetizedProgress { nodes { __typename ...MonetizedProgressFragment } } myResponse { __typename ...UserPartnerBidResponseFragment } myTransactions { nodes { __typename ...TransactionFragment } } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId updatedAt }  fragment SurveyFragment on Survey { createdAt cta ctaUrl description disclosure id myResponse { __typename ...UserPartnerBidResponseFragment } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId timeToComplete updatedAt }  fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...DealFragment } ... on Survey { __typename ...SurveyFragment } }"
    }
}
