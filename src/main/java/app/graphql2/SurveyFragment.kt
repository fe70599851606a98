/*
 * Holds a survey offer with a required id, served impression id, dates, offer type and partner,
 * plus optional texts, response and reward total. Partner, MyResponse and PotentialRewardTotal
 * each pair a __typename with one fragment, the shape MyResponseAdapter reads and writes.
 */
package app.graphql2

import app.graphql.types.PartnerOfferType
import java.util.Date

data class SurveyFragment (
    val createdAt: Date,
    val cta: String?,
    val ctaUrl: String?,
    val description: String?,
    val disclosure: String?,
    val id: String,
    val myResponse: MyResponse?,
    val offerType: PartnerOfferType,
    val partner: Partner,
    val potentialRewardTotal: PotentialRewardTotal?,
    val servedImpressionId: String,
    val timeToComplete: String?,
    val updatedAt: Date,
) {
  data class Partner (
    val __typename: String,
    val partnerFragment: PartnerFragment,
  )

  data class MyResponse (
    val __typename: String,
    val userPartnerBidResponseFragment: UserPartnerBidResponseFragment,
  )

  data class PotentialRewardTotal (
    val __typename: String,
    val potentialRewardTotalFragment: PotentialRewardTotalFragment,
  )
}
