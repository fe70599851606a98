/*
 * Holds a monetized progress record: reward details, a status, completion counts against a
 * maximum, and an optional completion date.
 */
package app.graphql2

import app.graphql.types.MonetizedProgressStatus
import app.graphql.types.PartnerRewardType
import java.util.Date

data class MonetizedProgressFragment (
    val completedAt: Date?,
    val maxCompletionTimes: Int,
    val rewardAmount: String,
    val rewardCriteriaDescription: String,
    val rewardType: PartnerRewardType,
    val status: MonetizedProgressStatus,
    val timesCompleted: Int,
)
