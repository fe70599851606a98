/*
 * Holds an offer with its served impression and type, plus an optional reward total whose amounts
 * are kept as strings.
 */
package app.data.graphql

import app.graphql.input.PartnerOfferTypeEnum
import app.graphql.input.PartnerRewardTypeEnum

data class OfferForBidFragment(
    val id: String,
    val servedImpressionId: String,
    val offerType: PartnerOfferTypeEnum,
    val potentialRewardTotal: PotentialRewardTotal?,
) {
  data class PotentialRewardTotal(
      val amount: String,
      val originalAmount: String,
      val rewardType: PartnerRewardTypeEnum,
  )
}
