/*
 * Defines a GraphQL query that fetches the ads for one placement, limited to the ad types and
 * attributes the caller says it supports. An Apollo client calls serializeVariables to write the
 * four constructor values as operation variables and sends the text from queryText. It then parses
 * the reply through adapter() into Data, which holds an AdsForPlacement whose nodes each pair a
 * __typename with an AdUnionFragment. The nested classes only hold parsed values and compare by
 * their fields, so two replies with the same content are equal.
 */
package offers

import app.data.adapters.AdPlacementInputAdapter2
import app.data.adapters.AdsForPlacementDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.AdUnionFragment
import app.graphql.types.AdAttributesInput
import app.graphql.types.AdType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * The parameters mirror the query's variables: placementId is required (ID!), adId and
 * supportedAdAttributes may be null like their nullable variables, and supportedAdTypes is a
 * non-null list of non-null entries, matching [AdTypeEnum!]!.
 */
class AdsForPlacementQuery(
    val placementId: String,
    val adId: String?,
    val supportedAdTypes: List<AdType>,
    val supportedAdAttributes: AdAttributesInput?,
) : Query<AdsForPlacementQuery.Data> {

    /**
     * Both the list and each entry are nullable, so a reply can have no list at all or a list with
     * null holes that callers must skip.
     */
    class AdsForPlacement(
        val nodes: List<Node?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdsForPlacement) return false

            if (nodes != other.nodes) return false

            return true
        }

        override fun hashCode(): Int {
            return nodes?.hashCode() ?: 0
        }

        override fun toString(): String = "AdsForPlacement(nodes=$nodes)"
    }

    class Data(
        val adsForPlacement: AdsForPlacement?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (adsForPlacement != other.adsForPlacement) return false

            return true
        }

        override fun hashCode(): Int {
            return adsForPlacement?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(adsForPlacement=$adsForPlacement)"
    }

    /**
     * __typename names the concrete member of AdUnion, which the query text limits to HtmlAd or
     * NativeAd, so readers know which half of AdUnionFragment carries data.
     */
    class Node(
        val __typename: String,
        val adUnionFragment: AdUnionFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false

            if (__typename != other.__typename) return false
            if (adUnionFragment != other.adUnionFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + adUnionFragment.hashCode()
            return result
        }

        override fun toString(): String = "Node(__typename=$__typename, adUnionFragment=$adUnionFragment)"
    }

    /**
     * A fixed identifier, returned unchanged by every instance whatever its variables.
     */
    override fun id(): String = "9f916e3afc2056ab79ee480c5f4d3186dd690d4e352c666e7a0e2b343a154646"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "adsForPlacement"

    override fun document(): String = queryText()

    /**
     * The adapter receives the whole query object and reads the variable values from its fields.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AdPlacementInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = AdsForPlacementDataAdapter.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsForPlacementQuery) return false

        if (placementId != other.placementId) return false
        if (adId != other.adId) return false
        if (supportedAdTypes != other.supportedAdTypes) return false
        if (supportedAdAttributes != other.supportedAdAttributes) return false

        return true
    }

    /**
     * Null fields count as 0, so with adId and supportedAdAttributes both null the result is 31 *
     * (31 * (31 * placementId.hashCode()) + supportedAdTypes.hashCode()).
     */
    override fun hashCode(): Int {
        var result = placementId.hashCode()
        result = 31 * result + (adId?.hashCode() ?: 0)
        result = 31 * result + supportedAdTypes.hashCode()
        result = 31 * result + (supportedAdAttributes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AdsForPlacementQuery(placementId=$placementId, adId=$adId, supportedAdTypes=$supportedAdTypes, supportedAdAttributes=$supportedAdAttributes)"

    companion object {
        /**
         * Each \$ keeps Kotlin from treating $placementId as a string template, so the server
         * receives the variable references literally; the fragments follow the operation because
         * AdUnionFragment refers to them.
         */
        fun queryText(): String =
            "query adsForPlacement(\$placementId: ID!, \$adId: ID, \$supportedAdTypes: [AdTypeEnum!]!, \$supportedAdAttributes: AdAttributesInput) { adsForPlacement(placementId: \$placementId, adId: \$adId, supportedAdTypes: \$supportedAdTypes, supportedAdAttributes: \$supportedAdAttributes) { nodes { __typename ...AdUnionFragment } } }  fragment HtmlAdFragment on HtmlAd { adType content createdAt id servedImpressionId updatedAt }  fragment InternalNativeCreativeLayoutFragment on InternalNativeCreativeLayout { height width }  fragment NativeAdFragment on NativeAd { adType createdAt cta ctaUri deeplinkUri description disclosure id internalLayout { __typename ...InternalNativeCreativeLayoutFragment } linkedAd { __typename ... on HtmlAd { __typename ...HtmlAdFragment } } mainImageUrl servedImpressionId termsAndConditionsUrl updatedAt }  fragment AdUnionFragment on AdUnion { __typename ... on HtmlAd { __typename ...HtmlAdFragment } ... on NativeAd { __typename ...NativeAdFragment } }"
    }
}
