/*
 * Describes the GraphQL query that loads a single partner offer, either a Deal or a Survey, by its
 * id and served impression id, for the Apollo Kotlin runtime. Both constructor properties are
 * operation variables. serializeVariables hands the whole object to PartnerOfferIdInputAdapter to
 * write them, and adapter() wraps FindPartnerOfferWrapperAdapter to turn the response into Data.
 * The query text and operation id are constants in the companion object. The offer fields come
 * from the same PartnerOfferUnionFragment spread that PartnerOfferCategoryOffersByIdQuery uses for
 * its page nodes.
 */
package offers

import app.data.adapters.FindPartnerOfferWrapperAdapter
import app.data.adapters.PartnerOfferIdInputAdapter
import app.graphql2.PartnerOfferUnionFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Both variables are non-null here and declared ID! in the document, so neither can be left out.
 * Data-class equality compares the pair.
 */
data class PartnerOfferQuery(
  val id: String,
  val servedImpressionId: String,
) : Query<PartnerOfferQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "PartnerOffer"

  /**
   * The adapter receives this query object and writes id and servedImpressionId from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      PartnerOfferIdInputAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * ObjectAdapter with false reads the response without buffering and delegates to
   * FindPartnerOfferWrapperAdapter, which must yield Data.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(FindPartnerOfferWrapperAdapter, false)

  companion object {
    const val OPERATION_ID: String = "cd8274ddb6966ed99e48d1257f91e8203bd985465b59e10a74050df46c2175a0"

    // Only PartnerOfferUnionFragment is spread at the root, but the text also defines every
    // fragment it pulls in (DealFragment, SurveyFragment and those they spread), because a GraphQL
    // document must define each fragment it uses.
    val QUERY_DOCUMENT: String
      get() = "query PartnerOffer(\$id: ID!, \$servedImpressionId: ID!) { findPartnerOffer1(id: \$id, servedImpressionId: \$servedImpressionId) { __typename ...PartnerOfferUnionFragment } }  fragment MonetizedProgressFragment on MonetizedProgress { completedAt maxCompletionTimes rewardAmount rewardCriteriaDescription rewardType status timesCompleted }  fragment UserPartnerBidResponseFragment on UserPartnerBidResponse { actionChoice actionTakenAt createdAt id updatedAt }  fragment TransactionFragment on Transaction { amount createdAt criteria iconImageUrl id source status title updatedAt }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription minimalOfferDetailOverride favorite id createdAt }  fragment PotentialRewardTotalFragment on PartnerOfferPotentialRewardTotal { amount originalAmount rewardType }  fragment DealFragment on Deal { completedAt createdAt cta ctaUrl skipOfferDetails ctaClickBehavior expectedRewardTimeline description disclosure id myMonetizedProgress { nodes { __typename ...MonetizedProgressFragment } } myResponse { __typename ...UserPartnerBidResponseFragment } myTransactions { nodes { __typename ...TransactionFragment } } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId updatedAt }  fragment SurveyFragment on Survey { createdAt cta ctaUrl description disclosure id myResponse { __typename ...UserPartnerBidResponseFragment } offerType partner { __typename ...PartnerFragment } potentialRewardTotal { __typename ...PotentialRewardTotalFragment } servedImpressionId timeToComplete updatedAt }  fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...DealFragment } ... on Survey { __typename ...SurveyFragment } }"
  }

  /**
   * findPartnerOffer1 is null when the server returns no offer for the given id and impression id.
   */
  data class Data(
    val findPartnerOffer1: FindPartnerOffer1?,
  ) : Query.Data

  /**
   * __typename tells a Deal from a Survey, and the data specific to each type sits inside
   * partnerOfferUnionFragment.
   */
  data class FindPartnerOffer1(
    val __typename: String,
    val partnerOfferUnionFragment: PartnerOfferUnionFragment,
  )
}
