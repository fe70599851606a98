package app.offers

import app.offers.model.PartnerOffer
import app.offers.model.PotentialReward
import app.offers.model.allOfType
import app.offers.model.sumFixedAmounts
import app.graphql.types.PartnerRewardType.FIXED
import app.graphql.types.PartnerRewardType.PERCENTAGE
import app.ui.util.AmountFormatter

fun PotentialReward.formatDiscountValue(truncateDecimal: Boolean = true): String {
    return when (rewardType) {
        FIXED -> if (amount == 0.0 || amount == null) "" else AmountFormatter.formatAmount(amount!!, truncateDecimal)
        // Whole percentages drop the decimal, e.g. 15.0 gives "15%". Zero or null gives an empty
        // string.
        PERCENTAGE -> if (amount == 0.0 || amount == null) "" else "${if (amount.toString().contains(".0")) amount?.toInt() else amount}%"
        else -> ""
    }
}

/**
 * With no monetized progress, falls back to the offer's potential reward.
 */
fun PartnerOffer.formatOfferValue(truncateDecimal: Boolean = true) =
    if (myMonetizedProgress.isEmpty()) {
        partnerOfferPotentialReward.formatDiscountValue(truncateDecimal)
    } else {
        // Mixed reward types show only the fixed sum, marked with a trailing "+".
        when {
            myMonetizedProgress.allOfType(FIXED) -> AmountFormatter.formatAmount(
                myMonetizedProgress.sumFixedAmounts(),
                truncateDecimal
            )
            // Percentages are not summed; the largest one is shown.
            myMonetizedProgress.allOfType(PERCENTAGE) -> "${
                (myMonetizedProgress.maxByOrNull { it.rewardAmount }?.rewardAmount ?: 0.0)
                    .let { amount -> if (amount.toString().contains(".0")) amount.toInt() else amount }
            }%"
            else -> "${AmountFormatter.formatAmount(myMonetizedProgress.sumFixedAmounts(), truncateDecimal)}+"
        }
    }
