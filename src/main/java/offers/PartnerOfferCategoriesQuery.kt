/*
 * Describes a GraphQL query with no variables that fetches all of the shared user's offer
 * categories through PartnerOfferCategoriesUserFragment. Because nothing varies,
 * serializeVariables writes nothing and all instances compare equal. adapter() parses the response
 * with SharedUserWrapperAdapter into Data and SharedUser. document() holds the query plus every
 * fragment it needs, ending with the user fragment that selects myCategories.
 */
package offers

import app.data.adapters.SharedUserWrapperAdapter
import app.graphql2.PartnerOfferCategoriesUserFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class PartnerOfferCategoriesQuery : Query<PartnerOfferCategoriesQuery.Data> {
  /**
   * Pairs the typename with the fields of PartnerOfferCategoriesUserFragment. No MyCategories or
   * Node types exist here, so the categories are reached only through that fragment.
   */
  data class SharedUser(
    val __typename: String,
    val partnerOfferCategoriesUserFragment: PartnerOfferCategoriesUserFragment,
  )

  data class Data(
    val sharedUser: SharedUser?,
  ) : Query.Data

  /**
   * The query text declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Unbuffered object adapter. SharedUserWrapperAdapter must yield this query's Data, whose
   * SharedUser differs from the one in PartnerOfferCategoriesForTagQuery.
   */
  override fun adapter(): Adapter<Data> =
      ObjectAdapter(SharedUserWrapperAdapter, false)

  override fun document(): String = getDocument()

  /**
   * With no properties, equality rests on the class alone, so any two PartnerOfferCategoriesQuery
   * instances are equal. hashCode below returns the class hash to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "e3e0d976d115959f8d910496315c175db1e47a603442eb7a46173689ab83249e"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "PartnerOfferCategories"

  companion object {
    /**
     * Uses the same fragments as the tag query except PageInfoFragment. myCategories is selected
     * with no tagId, after, before, first or last argument, so no tag filter or cursor is sent.
     * The final fragment is the one the query spreads on sharedUser.
     */
    fun getDocument(): String =
        "query PartnerOfferCategories { sharedUser { __typename ...PartnerOfferCategoriesUserFragment } } " +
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
        " fragment PartnerOfferCategoriesUserFragment on SharedUser { myCategories { nodes { __typename ...PartnerOfferCategoriesFragment } } }"
  }
}
