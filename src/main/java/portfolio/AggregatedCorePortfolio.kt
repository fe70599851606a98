/*
 * Models a core portfolio's positions and totals, and turns a sort-order label into the matching
 * formatted value and its sign. A null fragment, or any missing field, yields zeros, an empty
 * name, no positions and the UNKNOWN__ status. Both methods match sortOrder against localized
 * string resources, so the caller must pass the same resource text that is shown to the user. An
 * unmatched label formats the market value but reports no sign.
 */
package portfolio

import android.content.res.Resources
import app.common.PhoneNumberFormatter
import app.data.graphql.AggregatedCorePortfolioFragment
import app.graphql.input.AggregatedCorePortfolioStatusEnum
import com.atm.atm.prod.R

data class AggregatedCorePortfolio(val equityPositions: List<EquityPosition>,
                                   val marketValue: Double,
                                   val name: String,
                                   val status: AggregatedCorePortfolioStatusEnum,
                                   val unrealizedDayPL: Double,
                                   val unrealizedDayPLPercent: Double,
                                   val unrealizedPL: Double,
                                   val unrealizedPLPercent: Double) {
    /**
     * Unlike the add-on model, missing numbers here become 0.0, which isSortValuePositive then
     * reports as null, the same as a true zero.
     */
    constructor(data: AggregatedCorePortfolioFragment?) : this(
            equityPositions = data?.equityPositions?.map {
                EquityPosition(it.equityPositionFragment)
            } ?: emptyList(),
            marketValue = data?.marketValue ?: 0.0,
            name = data?.name ?: "",
            status = data?.status ?: AggregatedCorePortfolioStatusEnum.UNKNOWN__,
            unrealizedDayPL = data?.unrealizedDayPL ?: 0.0,
            unrealizedDayPLPercent = data?.unrealizedDayPLPercent ?: 0.0,
            unrealizedPL = data?.unrealizedPL ?: 0.0,
            unrealizedPLPercent = data?.unrealizedPLPercent ?: 0.0
    )


    /**
     * Each branch reads a resource string, so sortOrder is compared with up to five lookups in
     * order, and the first equal label wins.
     */
    fun formatSortValue(sortOrder: String, resources: Resources): String {
        return when (sortOrder) {
            resources.getString(R.string.daily_return_percent) -> PhoneNumberFormatter.formatPercent(unrealizedDayPLPercent)
            resources.getString(R.string.daily_return_amount) -> PhoneNumberFormatter.formatAmount(unrealizedDayPL, true)
            resources.getString(R.string.total_return_percent) -> PhoneNumberFormatter.formatPercent(unrealizedPLPercent)
            resources.getString(R.string.total_return_amount) -> PhoneNumberFormatter.formatAmount(unrealizedPL, true)
            resources.getString(R.string.amount) -> PhoneNumberFormatter.formatAmount(marketValue, true)
            else -> PhoneNumberFormatter.formatAmount(marketValue, true)
        }
    }

    // null when the value is zero or the sort order is unknown
    fun isSortValuePositive(sortOrder: String, resources: Resources): Boolean? {
        // For example, with the total return percent label and an unrealizedPLPercent of -2.5 the
        // result is false; at 0.0 it is null, so zero gets no sign.
        return when (sortOrder) {
            resources.getString(R.string.daily_return_percent) -> if (unrealizedDayPLPercent == 0.0) null else unrealizedDayPLPercent > 0
            resources.getString(R.string.daily_return_amount) -> if (unrealizedDayPL == 0.0) null else unrealizedDayPL > 0
            resources.getString(R.string.total_return_percent) -> if (unrealizedPLPercent == 0.0) null else unrealizedPLPercent > 0
            resources.getString(R.string.total_return_amount) -> if (unrealizedPL == 0.0) null else unrealizedPL > 0
            resources.getString(R.string.amount) -> if (marketValue == 0.0) null else marketValue > 0
            else -> null
        }
    }

}
