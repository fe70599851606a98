/*
 * Holds one monetized progress step, built from a possibly null GraphQL fragment with a fallback
 * for every missing field.
 */
package app.offers.model

import app.graphql.types.MonetizedProgressStatus
import app.graphql.types.PartnerRewardType
import app.graphql2.MonetizedProgressFragment
import java.util.Date

data class MonetizedProgress(private val completedAt: Date?,
                             val maxCompletionTimes: Int,
                             val rewardAmount: Double,
                             val rewardCriteriaDescription: String,
                             val rewardTypeEnum: PartnerRewardType,
                             val status: MonetizedProgressStatus,
                             private val timesCompleted: Int) {
    /**
     * A null fragment yields zero counts, an empty description, a null completedAt and UNKNOWN__
     * for both enums.
     */
    constructor(fragment: MonetizedProgressFragment?) : this(completedAt = fragment?.completedAt,
            maxCompletionTimes = fragment?.maxCompletionTimes ?: 0,
            rewardAmount = try {
                (fragment?.rewardAmount ?: "0.0").toDouble()
            } catch (ex: Exception) {
                // A reward amount that does not parse as a number, such as "abc", becomes 0.0
                // instead of throwing.
                0.0
            },
            rewardCriteriaDescription = fragment?.rewardCriteriaDescription ?: "",
            rewardTypeEnum = fragment?.rewardType ?: PartnerRewardType.UNKNOWN__,
            status = fragment?.status ?: MonetizedProgressStatus.UNKNOWN__,
            timesCompleted = fragment?.timesCompleted ?: 0)

    /**
     * Empty companion, giving companion extension functions a receiver.
     */
    companion object

}
