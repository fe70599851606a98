/*
 * Defines a GraphQL query that fetches one partner offer category by id, together with its
 * featured offers and display styling. The nested data classes mirror the shape of the selection
 * set in OPERATION_DOCUMENT. Each union or fragment-typed position is held as a __typename plus a
 * generated fragment object. serializeVariables writes the variables for the request, and
 * adapter() reads the response back into Data.
 */
package offers

import app.data.adapters.CategoryIdInputAdapter
import app.data.adapters.FindPartnerOfferCategoryWrapperAdapter
import app.graphql2.PartnerOfferCategoryDisplayStylingFragment
import app.graphql2.PartnerOfferUnionFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * categoryId is sent as the $categoryId variable, which the document declares as a non-null ID.
 */
data class PartnerOfferCategoryByIdFeaturedOffersQuery(
  val categoryId: String,
) : Query<PartnerOfferCategoryByIdFeaturedOffersQuery.Data> {
  /**
   * findPartnerOfferCategoryById is nullable, so callers must handle a missing category.
   */
  data class Data(
    val findPartnerOfferCategoryById: PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById?,
  ) : Query.Data

  /**
   * id, name, the featured-offers connection and displayMetadata are non-null. bannerUrl and
   * priorityOrder may be null.
   */
  data class FindPartnerOfferCategoryById(
    val id: String,
    val name: String,
    val bannerUrl: String?,
    val myFeaturedPartnerOffers1: PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1,
    val priorityOrder: Int?,
    val displayMetadata: PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata,
  )

  /**
   * Both the list and each of its entries may be null, so a consumer must filter out nulls before
   * using the nodes.
   */
  data class MyFeaturedPartnerOffers1(
    val nodes: List<PartnerOfferCategoryByIdFeaturedOffersQuery.Node?>?,
  )

  /**
   * Wraps the styling object to match the nesting of the displayMetadata selection.
   */
  data class DisplayMetadata(
    val featuredDisplayStyling: PartnerOfferCategoryByIdFeaturedOffersQuery.FeaturedDisplayStyling,
  )

  /**
   * The styling fields (axis, backgroundColor, cardStyle, columns, rows) live in the fragment
   * object rather than directly on this class.
   */
  data class FeaturedDisplayStyling(
    val __typename: String,
    val partnerOfferCategoryDisplayStylingFragment: PartnerOfferCategoryDisplayStylingFragment,
  )

  /**
   * The union fragment spreads into Deal or Survey fields depending on the concrete type, which
   * __typename records.
   */
  data class Node(
    val __typename: String,
    val partnerOfferUnionFragment: PartnerOfferUnionFragment,
  )

  /**
   * Builds a root field named "data" on the Query type with no arguments or selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Matches the operation name written in OPERATION_DOCUMENT.
   */
  override fun name(): String = "PartnerOfferCategoryByIdFeaturedOffers"

  override fun id(): String =
      "86709a581d28b42fb2f5ffaba085b2f1ff702574e672b6c210b5cc712771c7b4"

  // Operation document
  override fun document(): String = OPERATION_DOCUMENT

  // Response adapter for Data
  override fun adapter(): Adapter<Data> = ObjectAdapter(FindPartnerOfferCategoryWrapperAdapter, false)

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query instance is passed, and the adapter writes its variables from it.
    CategoryIdInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    /**
     * This is a getter, so the string is rebuilt on each access. The ${'$'} form produces a
     * literal dollar sign, which keeps $categoryId from being read as a Kotlin string template.
     * Every fragment the query spreads is appended after the query text.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query PartnerOfferCategoryByIdFeaturedOffers(${'$'}categoryId: ID!) { findPartnerOfferCategoryById(id: ${'$'}categoryId) { id name bannerUrl myFeaturedPartnerOffers1 { nodes { __typename ...PartnerOfferUnionFragment } } priorityOrder displayMetadata { featuredDisplayStyling { __typename ...PartnerOfferCategoryDisplayStylingFragment } } } }  fragment MonetizedProgressFragment on MonetizedProgress { completedAt maxCompletionTimes rewardAmount rewardCriteriaDescription rewardType status timesCompleted }  fragment UserPartnerBidResponseFragment on UserPartnerBidResponse { actionChoice actionTakenAt createdAt id updatedAt }  fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status title updatedAt }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription minimalOfferDetailOverride favorite id createdAt }  fragment PotentialRewardTotalFragment on PartnerOfferPotentialRewardTotal { amount originalAmount rewardType }  fragment DealFragment on Deal { completedAt createdAt cta ctaUrl skipOfferDetails ctaClickBehavior expectedRewardTimeline description disclosure id myMonetizedProgress { nodes { __typename ...MonetizedProgressFragment } } myResponse { __typename ...UserPartnerBidResponseFragment } myTransactions { nodes { __typename ...TransactionFragment } } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId updatedAt }  fragment SurveyFragment on Survey { createdAt cta ctaUrl description disclosure id myResponse { __typename ...UserPartnerBidResponseFragment } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId timeToComplete updatedAt }  fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...DealFragment } ... on Survey { __typename ...SurveyFragment } }  fragment PartnerOfferCategoryDisplayStylingFragment on PartnerOfferCategoryDisplayStyling { axis backgroundColor cardStyle columns rows }"
  }
}
