package app.data.graphql

import app.graphql.input.ReferralRewardCriteriaEnum

/**
 * rewardAmount is a String here, unlike the Double? used for input lists.
 */
data class ReferralFragment(
  val code: String,
  val history: List<History>,
  val referrerName: String?,
  val rewardAmount: String,
  val rewardCriteria: ReferralRewardCriteriaEnum,
  val rewardCriteriaDescription: String
) {
  data class History(
    val __typename: String,
    val referralHistoryFragment: ReferralHistoryFragment
  )
}
