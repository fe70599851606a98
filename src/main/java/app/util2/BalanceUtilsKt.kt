/*
 * Builds balance-label text and chart styling from a performance series: a profit delta against
 * the first point, a trend style from equity direction and profit sign, and a date ordering.
 */
package app.util2

import app.common.PhoneNumberFormatter
import app.home.Balance
import app.invest.list.AccountPerformance
import app.invest.list.DividerStyle
import app.invest.list.Performance

fun AccountPerformance.formatBalanceLabel(
    balance: Balance,
    selectedPerformance: Performance?
) =
    if (selectedPerformance != null) {
        // The gain is measured from the list's first point to the selected point, and first()
        // throws on an empty performanceList.
        PhoneNumberFormatter.formatAmount(selectedPerformance.profit - performanceList.first().profit)

    } else {
        // Without a selection, the label shows the money-weighted return (0.0 when null) followed
        // by the first-to-last profit change.
        PhoneNumberFormatter.formatPercent(moneyWeightedRor ?: 0.0) +
        " (${PhoneNumberFormatter.formatAmount(performanceList.last().profit - performanceList.first().profit)})"
    }

// A list with fewer than two points is treated as rising
fun List<Performance>.resolveTrend(isPositiveProfit: Boolean) =
    if (this.size < 2) {
        if (isPositiveProfit) DividerStyle.PositiveRising else DividerStyle.NegativeRising
    } else {
        // Only the two endpoints are compared, and equal equity counts as rising; for example,
        // equity 100 then 90 with positive profit gives PositiveFalling.
        if (this[0].equity <= this[lastIndex].equity) {
            if (isPositiveProfit) DividerStyle.PositiveRising else DividerStyle.NegativeRising
        } else {
            if (isPositiveProfit) DividerStyle.PositiveFalling else DividerStyle.NegativeFalling
        }
    }

fun List<Performance>.sortByDate(): List<Performance> =
    this.asSequence()
        .sortedBy { performance -> performance.date.time }
        .toList()
