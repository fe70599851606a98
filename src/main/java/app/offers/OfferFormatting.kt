/*
 * Turns offer rewards into display strings: fixed amounts go through the amount formatter and
 * percentages drop a zero fraction. An offer with monetized progress shows that progress instead
 * of its potential reward.
 */
package app.offers

import app.offers.model.PartnerOffer
import app.offers.model.PotentialReward
import app.offers.model.allOfType
import app.offers.model.sumFixedAmounts
import app.graphql.types.PartnerRewardType
import app.graphql.types.PartnerRewardType.FIXED
import app.graphql.types.PartnerRewardType.PERCENTAGE
import app.common.PhoneNumberFormatter
import app.common.PhoneNumberFormatter as AmountFormatter

/**
 * AmountFormatter is the same PhoneNumberFormatter under an import alias. A zero or null amount,
 * or any type other than FIXED or PERCENTAGE, gives an empty string.
 */
fun PotentialReward.formatDiscountValue(truncateDecimal: Boolean = true): String {
    return when (rewardType) {
        FIXED -> if (amount == 0.0 || amount == null) "" else AmountFormatter.formatAmount(amount!!, truncateDecimal)
        // A whole rate prints without decimals, so 5.0 gives "5%" and 5.5 gives "5.5%".
        PERCENTAGE -> if (amount == 0.0 || amount == null) "" else "${if (amount?.rem(1.0) == 0.0) amount?.toInt() else amount}%"
        else -> ""
    }
}

fun PartnerOffer.formatOfferValue(truncateDecimal: Boolean = true) =
    if (myMonetizedProgress.isEmpty()) {
        partnerOfferPotentialReward.formatDiscountValue(truncateDecimal)
    } else {
        // When the reward types are mixed, the else branch shows the sumFixedAmounts result
        // followed by "+".
        when {
            myMonetizedProgress.allOfType(FIXED) -> AmountFormatter.formatAmount(
                myMonetizedProgress.sumFixedAmounts(),
                truncateDecimal
            )
            // Percentages are not summed; the largest rewardAmount is shown, so rates of 3.0 and
            // 5.0 give "5%".
            myMonetizedProgress.allOfType(PERCENTAGE) -> "${
                (myMonetizedProgress.maxByOrNull { it.rewardAmount }?.rewardAmount ?: 0.0)
                    .let { amount -> if (amount % 1.0 == 0.0) amount.toInt() else amount }
            }%"
            else -> "${AmountFormatter.formatAmount(myMonetizedProgress.sumFixedAmounts(), truncateDecimal)}+"
        }
    }

/**
 * An amount in the form of its reward type: a percentage as "5%", any other type in dollars
 * ("$25"). A missing amount counts as zero.
 */
fun PhoneNumberFormatter.format(balance: Double?, rewardType: PartnerRewardType?): String =
    if (rewardType == PERCENTAGE) formatPercentage(balance) else formatAmount(balance ?: 0.0)

/** Rounded half up to the given number of decimals: 1.456f.roundTo(2) is 1.46f. */
fun Float.roundTo(decimals: Int): Float =
    java.math.BigDecimal(toString()).setScale(decimals, java.math.RoundingMode.HALF_UP).toFloat()
