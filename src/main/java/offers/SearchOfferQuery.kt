/*
 * Defines a GraphQL query that searches partner offers by a text string and reads back a list of
 * matching offers. serializeVariables writes the query string as the single variable, queryText
 * sends the operation together with every fragment it depends on, and OfferSearchAdapter parses
 * the reply into Data. Data holds an OfferSearch whose nodes each pair a __typename with a
 * PartnerOfferUnionFragment covering deals and surveys. All the classes compare by their fields,
 * so searches for the same text are equal.
 */
package offers

import app.data.adapters.OffersQueryInputAdapter
import app.data.adapters.OfferSearchAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.PartnerOfferUnionFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * The search text, non-null because the operation declares $query as String!; an empty string is
 * still sent as a value.
 */
class SearchOfferQuery(
    val query: String
) : Query<SearchOfferQuery.Data> {

    class Data(
        val offerSearch: OfferSearch?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (offerSearch != other.offerSearch) return false

            return true
        }

        override fun hashCode(): Int {
            return offerSearch?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(offerSearch=$offerSearch)"
    }

    /**
     * __typename names the concrete member of PartnerOfferUnion, Deal or Survey in the query text,
     * telling readers which branch of the fragment is filled.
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
     * The list and its entries are both nullable, so an absent list and null entries must both be
     * handled, apart from an empty result.
     */
    class OfferSearch(
        val nodes: List<Node?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfferSearch) return false

            if (nodes != other.nodes) return false

            return true
        }

        override fun hashCode(): Int {
            return nodes?.hashCode() ?: 0
        }

        override fun toString(): String = "OfferSearch(nodes=$nodes)"
    }


    /**
     * A fixed identifier that does not vary with the search text.
     */
    override fun id(): String = "d00dfa9312758c5e253bea6d3ee5350e22e493e78ee31bc60df60b13669d6ae9"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "searchOffer"

    override fun document(): String = queryText()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives the whole query and writes its query field as the $query variable.
        OffersQueryInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the adapter so it reads and writes the reply as a JSON object.
     */
    override fun adapter(): Adapter<Data> = OfferSearchAdapter.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchOfferQuery) return false

        if (query != other.query) return false

        return true
    }

    /**
     * Hashes only the search text, the single field equals compares, so equal queries share a
     * hash.
     */
    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String = "SearchOfferQuery(query=$query)"

    companion object {
        /**
         * PartnerOfferUnionFragment spreads DealFragment and SurveyFragment, which in turn spread
         * the shared partner, reward, response, progress and transaction fragments, so every one
         * must stay in this string; \$ stops Kotlin from treating $query as a template.
         */
        fun queryText(): String =
            "query searchOffer(\$query: String!) { offerSearch(query: \$query) { nodes { __typename ...PartnerOfferUnionFragment } } }  fragment MonetizedProgressFragment on MonetizedProgress { completedAt maxCompletionTimes rewardAmount rewardCriteriaDescription rewardType status timesCompleted }  fragment UserPartnerBidResponseFragment on UserPartnerBidResponse { actionChoice actionTakenAt createdAt id updatedAt }  fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status title updatedAt }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription minimalOfferDetailOverride favorite id createdAt }  fragment PotentialRewardTotalFragment on PartnerOfferPotentialRewardTotal { amount originalAmount rewardType }  fragment DealFragment on Deal { completedAt createdAt cta ctaUrl skipOfferDetails ctaClickBehavior expectedRewardTimeline description disclosure id myMonetizedProgress { nodes { __typename ...MonetizedProgressFragment } } myResponse { __typename ...UserPartnerBidResponseFragment } myTransactions { nodes { __typename ...TransactionFragment } } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId updatedAt }  fragment SurveyFragment on Survey { createdAt cta ctaUrl description disclosure id myResponse { __typename ...UserPartnerBidResponseFragment } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId timeToComplete updatedAt }  fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...DealFragment } ... on Survey { __typename ...SurveyFragment } }"
    }
}
