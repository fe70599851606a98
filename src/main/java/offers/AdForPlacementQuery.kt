/*
 * Describes the GraphQL query for the one ad of a placement, limited to the ad types and
 * attributes the caller supports. As a data class, its four properties are both its identity and
 * its variables. serializeVariables hands the whole object to AdPlacementInputAdapter, and
 * adapter() reads the answer into Data. Its AdForPlacement holds an HtmlAd or a NativeAd through
 * AdUnionFragment.
 */
package offers

import app.data.adapters.AdForPlacementAdapter
import app.data.adapters.AdPlacementInputAdapter
import app.graphql.types.AdAttributesInput
import app.graphql.types.AdType
import app.graphql2.AdUnionFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The one ad to show in a placement, of one of the supported ad types.
 */
data class AdForPlacementQuery(
  val placementId: String,
  val adId: String?,
  val supportedAdTypes: List<AdType>,
  val supportedAdAttributes: AdAttributesInput?
) : Query<AdForPlacementQuery.Data> {
  override fun id(): String = "b910867a6075c099a9442fb21dbdbc68aa236c2ee54250945f20254b123d7239"

  override fun document(): String = DOCUMENT

  override fun name(): String = "adForPlacement"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The document requires placementId and supportedAdTypes and makes adId and
    // supportedAdAttributes optional. This matches the nullability of the properties handed over
    // here.
    AdPlacementInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AdForPlacementAdapter.obj()

  data class Data(
    val adForPlacement: AdForPlacement?
  ) : Query.Data

  data class AdForPlacement(
    val __typename: String,
    val adUnionFragment: AdUnionFragment
  )

  companion object {
    /**
     * Each level asks for __typename, which is what tells an HtmlAd from a NativeAd. A NativeAd
     * may also carry a linkedAd that is an HtmlAd, and an internalLayout with a height and a
     * width.
     */
    const val DOCUMENT: String =
        "query adForPlacement(\$placementId: ID!, \$adId: ID, \$supportedAdTypes: [AdTypeEnum!]!, \$supportedAdAttributes: AdAttributesInput) { adForPlacement(placementId: \$placementId, adId: \$adId, supportedAdTypes: \$supportedAdTypes, supportedAdAttributes: \$supportedAdAttributes) { __typename ...AdUnionFragment } }  fragment HtmlAdFragment on HtmlAd { adType content createdAt id servedImpressionId updatedAt }  fragment InternalNativeCreativeLayoutFragment on InternalNativeCreativeLayout { height width }  fragment NativeAdFragment on NativeAd { adType createdAt cta ctaUri deeplinkUri description disclosure id internalLayout { __typename ...InternalNativeCreativeLayoutFragment } linkedAd { __typename ... on HtmlAd { __typename ...HtmlAdFragment } } mainImageUrl servedImpressionId termsAndConditionsUrl updatedAt }  fragment AdUnionFragment on AdUnion { __typename ... on HtmlAd { __typename ...HtmlAdFragment } ... on NativeAd { __typename ...NativeAdFragment } }"
  }
}
