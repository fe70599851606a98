/*
 * Models a potential reward: current and original amounts plus a reward type, built with zero
 * defaults or parsed from a total fragment. It derives positive and discounted flags and compares
 * by value.
 */
package app.offers.model

import app.graphql.types.PartnerRewardType
import app.graphql2.PotentialRewardTotalFragment

class PotentialReward(val amount: Double?, val originalAmount: Double?, val rewardTypeEnum: PartnerRewardType) {
    /**
     * Defaults give both amounts 0.0, not null, and UNKNOWN__ type.
     */
    constructor() : this(
        0.0,
        0.0,
        PartnerRewardType.UNKNOWN__
    )

    /**
     * Amounts arrive as text; missing or unparseable values become null, and a null fragment gives
     * UNKNOWN__ type.
     */
    constructor(potentialRewardTotalFragment: PotentialRewardTotalFragment?) :
            this(
                amount = potentialRewardTotalFragment?.amount?.toDoubleOrNull(),
                originalAmount = potentialRewardTotalFragment?.originalAmount?.toDoubleOrNull(),
                rewardTypeEnum = potentialRewardTotalFragment?.rewardType ?: PartnerRewardType.UNKNOWN__
            )

    val rewardType: PartnerRewardType
        get() = rewardTypeEnum

    /**
     * Null counts as false, as does 0.0; only amounts above zero pass.
     */
    val hasPositiveAmount: Boolean
        get() {
            return amount?.let { it > 0 } ?: false
        }

    val isDiscounted: Boolean
        get() {
            // True only when both amounts are known and amount exceeds originalAmount: 12.0
            // against 10.0 gives true, 8.0 against 10.0 gives false.
            return (amount != null) && (originalAmount != null) && (amount > originalAmount)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PotentialReward) return false

        if (amount != other.amount) return false
        if (originalAmount != other.originalAmount) return false
        if (rewardTypeEnum != other.rewardTypeEnum) return false

        return true
    }

    override fun hashCode(): Int {
        // Null amounts hash as 0, matching equals, which treats two nulls as equal.
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (originalAmount?.hashCode() ?: 0)
        result = 31 * result + rewardTypeEnum.hashCode()
        return result
    }

    override fun toString(): String {
        // The output prefix is PartnerOfferPotentialReward rather than the class name.
        return "PartnerOfferPotentialReward(" +
                "amount=$amount, " +
                "originalAmount=$originalAmount, " +
                "rewardTypeEnum=$rewardTypeEnum)"
    }
}
