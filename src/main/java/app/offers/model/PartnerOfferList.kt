/*
 * Summarizes a list of MonetizedProgress entries: whether all or none are completed, how many are
 * completed, whether all have one reward type, and the total of the fixed rewards.
 */
package app.offers.model

import app.graphql.types.MonetizedProgressStatus
import app.graphql.types.PartnerRewardType

fun List<MonetizedProgress>.allCompleted(): Boolean {
    // On an empty list this returns true, and so does noneCompleted.
    return this.all { it.status == MonetizedProgressStatus.COMPLETED }
}

fun List<MonetizedProgress>.countCompleted(): Int =
    this.count { it.status == MonetizedProgressStatus.COMPLETED }

fun List<MonetizedProgress>.allOfType(type: PartnerRewardType): Boolean =
    this.all { it.rewardTypeEnum == type }

fun List<MonetizedProgress>.noneCompleted(): Boolean {
    return this.all { it.status != MonetizedProgressStatus.COMPLETED }
}

fun List<MonetizedProgress>.sumFixedAmounts(): Double {
    // Rewards of any type other than FIXED are left out; with no FIXED entries the sum is 0.0.
    return this.filter { it.rewardTypeEnum == PartnerRewardType.FIXED }.sumOf { it.rewardAmount }
}
