/*
 * Holds a compact partner offer read from GraphQL, with timestamps as Date, offer type and click
 * behavior as enum types, and partner and reward details wrapped with their __typename.
 */
package app.graphql2

import app.graphql.types.PartnerOfferCtaClickBehavior
import app.graphql.types.PartnerOfferType
import java.util.Date

data class SlimDealFragment(
  val completedAt: Date?,
  val createdAt: Date,
  val cta: String?,
  val ctaUrl: String?,
  val description: String?,
  val expectedRewardTimeline: String?,
  val disclosure: String?,
  val id: String,
  val offerType: PartnerOfferType,
  val partner: Partner,
  val potentialRewardTotal: PotentialRewardTotal?,
  val servedImpressionId: String,
  val skipOfferDetails: Boolean,
  val ctaClickBehavior: PartnerOfferCtaClickBehavior,
  val updatedAt: Date,
) {
  data class Partner(
    val __typename: String,
    val partnerFragment: PartnerFragment,
  )

  /**
   * Null when the response has no reward total; when present it carries its fragment.
   */
  data class PotentialRewardTotal(
    val __typename: String,
    val potentialRewardTotalFragment: PotentialRewardTotalFragment,
  )
}
