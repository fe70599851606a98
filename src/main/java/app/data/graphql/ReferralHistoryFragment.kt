/*
 * Holds one referral entry: an amount string, a creation date, an optional qualification date,
 * optional names and a reward criterion.
 */
package app.data.graphql

import app.graphql.input.ReferralRewardCriteriaEnum
import java.util.Date

data class ReferralHistoryFragment(
 val amount: String,
 val createdAt: Date,
 val firstName: String?,
 val lastName: String?,
 val qualifiedAt: Date?,
 val rewardCriteria: ReferralRewardCriteriaEnum
)
