/*
 * Decoded reward total: both amounts stay strings, and all three fields are non-null.
 */
package app.graphql2

import app.graphql.types.PartnerRewardType

data class PotentialRewardTotalFragment(
  val amount: String,
  val originalAmount: String,
  val rewardType: PartnerRewardType
)
