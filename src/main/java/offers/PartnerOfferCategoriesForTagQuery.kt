/*
 * Describes one GraphQL query that fetches the shared user's offer categories for a tag, one
 * cursor-paged slice at a time. The five constructor values become the query's variables, which
 * serializeVariables hands to PageQueryInputAdapter. adapter() parses the response through
 * OfferSharedUserAdapter into the nested Data, SharedUser, MyCategories, Node and PageInfo types.
 * document(), id() and name() give Apollo the operation's text and identity.
 */
package offers

import app.data.adapters.OfferSharedUserAdapter
import app.data.adapters.PageQueryInputAdapter
import app.graphql2.PageInfoFragment
import app.graphql2.PartnerOfferCategoriesFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * All five values are nullable, so a caller can leave out the tag or any paging bound. They line
 * up one to one with the $tagId, $after, $before, $first and $last variables declared in
 * getDocument.
 */
data class PartnerOfferCategoriesForTagQuery(
  val tagId: String?,
  val after: String?,
  val before: String?,
  val first: Int?,
  val last: Int?,
) : Query<PartnerOfferCategoriesForTagQuery.Data> {

  data class PageInfo(
    val __typename: String,
    val pageInfoFragment: PageInfoFragment,
  )

  data class Node(
    val __typename: String,
    val partnerOfferCategoriesFragment: PartnerOfferCategoriesFragment,
  )

  /**
   * Both the list and each entry may be null, so callers must skip nulls before reading
   * partnerOfferCategoriesFragment. pageInfo is non-null and comes with every myCategories value.
   */
  data class MyCategories(
    val nodes: List<Node?>?,
    val pageInfo: PageInfo,
  )

  data class SharedUser(
    val myCategories: MyCategories?,
  )

  /**
   * sharedUser and myCategories are both nullable, so callers reach the nodes through
   * sharedUser?.myCategories?.nodes.
   */
  data class Data(
    val sharedUser: SharedUser?,
  ) : Query.Data

  /**
   * This query is passed as the value, so the variable names the adapter writes have to match
   * those declared in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PageQueryInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The false flag leaves the object adapter unbuffered. OfferSharedUserAdapter has to produce
   * this query's own Data type.
   */
  override fun adapter(): Adapter<Data> =
      ObjectAdapter(OfferSharedUserAdapter, false)

  override fun document(): String = getDocument()

  /**
   * Fixed operation identifier that belongs with this exact query text.
   */
  override fun id(): String = "6a54b41826b058f2747c19503a1853cce5fc3f3105fbb5f0b3c73453bdb93936"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "PartnerOfferCategoriesForTag"

  companion object {
    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string template.
     * Each piece starts with a space so the joined fragments stay apart. Every spread, including
     * those nested under PartnerOfferCategoriesFragment, has its definition here.
     */
    fun getDocument(): String =
        "query PartnerOfferCategoriesForTag(${'$'}tagId: ID, ${'$'}after: String, ${'$'}before: String, ${'$'}first: Int, ${'$'}last: Int) { sharedUser { myCategories(tagId: ${'$'}tagId, after: ${'$'}after, before: ${'$'}before, first: ${'$'}first, last: ${'$'}last) { nodes { __typename ...PartnerOfferCategoriesFragment } pageInfo { __typename ...PageInfoFragment } } } } " +
        " fragment MonetizedProgressFragment on MonetizedProgress { completedAt maxCompletionTimes rewardAmount rewardCriteriaDescription rewardType status timesCompleted } " +
        " fragment UserPartnerBidResponseFragment on UserPartnerBidResponse { actionChoice actionTakenAt createdAt id updatedAt } " +
        " fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status title updatedAt } " +
        " fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription minimalOfferDetailOverride favorite id createdAt } " +
        " fragment PotentialRewardTotalFragment on PartnerOfferPotentialRewardTotal { amount originalAmount rewardType } " +
        " fragment DealFragment on Deal { completedAt createdAt cta ctaUrl skipOfferDetails ctaClickBehavior expectedRewardTimeline description disclosure id myMonetizedProgress { nodes { __typename ...MonetizedProgressFragment } } myResponse { __typename ...UserPartnerBidResponseFragment } myTransactions { nodes { __typename ...TransactionFragment } } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId updatedAt } " +
        " fragment SurveyFragment on Survey { createdAt cta ctaUrl description disclosure id myResponse { __typename ...UserPartnerBidResponseFragment } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId timeToComplete updatedAt } " +
        " fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...DealFragment } ... on Survey { __typename ...SurveyFragment } } " +
        " fragment PartnerOfferCategoryDisplayStylingFragment on PartnerOfferCategoryDisplayStyling { axis backgroundColor cardStyle columns rows } " +
        " fragment PartnerOfferCategoryDisplayMetadataFragment on PartnerOfferCategoryDisplayMetadata { mainDisplayStyling { __typename ...PartnerOfferCategoryDisplayStylingFragment } viewAllPaginationAmount } " +
        " fragment PartnerOfferCategoriesFragment on PartnerOfferCategory { id name myPartnerOffers1 { nodes { __typename ...PartnerOfferUnionFragment } } displayMetadata { __typename ...PartnerOfferCategoryDisplayMetadataFragment } priorityOrder } " +
        " fragment PageInfoFragment on PageInfo { endCursor hasNextPage hasPreviousPage startCursor }"
  }
}
