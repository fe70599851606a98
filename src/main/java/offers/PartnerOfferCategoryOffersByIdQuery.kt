/*
 * Describes one GraphQL query that fetches a partner-offer category by id, together with one page
 * of its offers, that page's cursor info and the category's display metadata, for the Apollo
 * Kotlin runtime. The constructor properties are the operation's variables. serializeVariables
 * hands the whole object to CategoryPageInputAdapter to write them, and adapter() wraps
 * FindPartnerOfferCategoryByIdAdapter to parse the response into the nested Data classes. id() and
 * document() return the operation id and query text held in the companion object. Each nested
 * class mirrors one selection set of that text, and its nullability follows the types declared
 * there.
 */
package offers

import app.data.adapters.CategoryPageInputAdapter
import app.data.adapters.FindPartnerOfferCategoryByIdAdapter
import app.graphql2.PageInfoFragment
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
 * As a data class, two instances with the same categoryId, after and first are equal and hash
 * alike, so equality tracks exactly the variables sent.
 */
data class PartnerOfferCategoryOffersByIdQuery(
  val categoryId: String,
  val after: String?,
  val first: Int?,
) : Query<PartnerOfferCategoryOffersByIdQuery.Data> {
  /**
   * The id and the query text are separate constants, and nothing here derives one from the other,
   * so editing QUERY_DOCUMENT leaves this value unchanged.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  /**
   * Builds a bare field named data of the Query type with no arguments or sub-selections, and it
   * is rebuilt on every call.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Equals the operation name written in QUERY_DOCUMENT.
   */
  override fun name(): String = "PartnerOfferCategoryOffersById"

  /**
   * Passes this whole query object to CategoryPageInputAdapter, which reaches categoryId, after
   * and first through it; the JSON keys written are decided in that adapter, not here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = CategoryPageInputAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The false flag makes ObjectAdapter read the response without buffering it first before
   * delegating to FindPartnerOfferCategoryByIdAdapter, which must produce Data for the types to
   * match.
   */
  override fun adapter(): Adapter<PartnerOfferCategoryOffersByIdQuery.Data> = ObjectAdapter(FindPartnerOfferCategoryByIdAdapter, false)

  companion object {
    const val OPERATION_ID: String = "e7eba8f2e794e5d5a95f9bfcb939b611bed29b10e7c800ad5cbb0f6541ebb433"

    // Because this is a getter, the literal is returned on each access. The \$ escapes keep Kotlin
    // from reading $categoryId, $after and $first as string templates. The text defines every
    // fragment it spreads, including nested ones such as DealFragment and SurveyFragment.
    val QUERY_DOCUMENT: String
      get() = "query PartnerOfferCategoryOffersById(\$categoryId: ID!, \$after: String, \$first: Int) { findPartnerOfferCategoryById(id: \$categoryId) { id name bannerUrl myFullPartnerOffers1(after: \$after, first: \$first) { pageInfo { __typename ...PageInfoFragment } nodes { __typename ...PartnerOfferUnionFragment } } displayMetadata { featuredDisplayStyling { __typename ...PartnerOfferCategoryDisplayStylingFragment } viewAllPaginationAmount } priorityOrder } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage hasPreviousPage startCursor }  fragment MonetizedProgressFragment on MonetizedProgress { completedAt maxCompletionTimes rewardAmount rewardCriteriaDescription rewardType status timesCompleted }  fragment UserPartnerBidResponseFragment on UserPartnerBidResponse { actionChoice actionTakenAt createdAt id updatedAt }  fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status title updatedAt }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription minimalOfferDetailOverride favorite id createdAt }  fragment PotentialRewardTotalFragment on PartnerOfferPotentialRewardTotal { amount originalAmount rewardType }  fragment DealFragment on Deal { completedAt createdAt cta ctaUrl skipOfferDetails ctaClickBehavior expectedRewardTimeline description disclosure id myMonetizedProgress { nodes { __typename ...MonetizedProgressFragment } } myResponse { __typename ...UserPartnerBidResponseFragment } myTransactions { nodes { __typename ...TransactionFragment } } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId updatedAt }  fragment SurveyFragment on Survey { createdAt cta ctaUrl description disclosure id myResponse { __typename ...UserPartnerBidResponseFragment } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId timeToComplete updatedAt }  fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...DealFragment } ... on Survey { __typename ...SurveyFragment } }  fragment PartnerOfferCategoryDisplayStylingFragment on PartnerOfferCategoryDisplayStyling { axis backgroundColor cardStyle columns rows }"
  }

  /**
   * findPartnerOfferCategoryById is null when the server returns no category, so callers must
   * check it before reaching the offers.
   */
  data class Data(
    val findPartnerOfferCategoryById: FindPartnerOfferCategoryById?,
  ) : Query.Data

  data class FindPartnerOfferCategoryById(
    val id: String,
    val name: String,
    val bannerUrl: String?,
    val myFullPartnerOffers1: MyFullPartnerOffers1,
    val displayMetadata: DisplayMetadata,
    val priorityOrder: Int?,
  )

  /**
   * nodes can be null as a whole, and each entry can also be null, so both levels need checks.
   * With first = 20 and after = null, the first page is requested; the endCursor in pageInfo can
   * then be passed as after to get the next page.
   */
  data class MyFullPartnerOffers1(
    val pageInfo: PageInfo,
    val nodes: List<Node?>?,
  )

  /**
   * Keeps __typename next to the parsed fragment because the document selects __typename before
   * every fragment spread.
   */
  data class PageInfo(
    val __typename: String,
    val pageInfoFragment: PageInfoFragment,
  )

  /**
   * Each offer is a Deal or a Survey. __typename tells which one, and partnerOfferUnionFragment
   * holds the fields specific to that type.
   */
  data class Node(
    val __typename: String,
    val partnerOfferUnionFragment: PartnerOfferUnionFragment,
  )

  /**
   * viewAllPaginationAmount is a non-null Int. The featured styling is wrapped together with its
   * __typename, like the other fragment holders.
   */
  data class DisplayMetadata(
    val featuredDisplayStyling: FeaturedDisplayStyling,
    val viewAllPaginationAmount: Int,
  )

  data class FeaturedDisplayStyling(
    val __typename: String,
    val partnerOfferCategoryDisplayStylingFragment: PartnerOfferCategoryDisplayStylingFragment,
  )
}
