/*
 * Holds one portfolio position ready for display, built either from an aggregated add-on
 * instrument or from an equity position, with the amount formatted once at construction. The list
 * picks the metric to show through a sort order string. formatValueFor and isPositiveFor share the
 * same branch order, so the displayed text and its sign follow the same metric. A pending buy
 * overrides every sort order in both methods, but a pending sell does not. Equality and hashing
 * cover all constructor values.
 */
package portfolio

import android.content.res.Resources
import app.common.PhoneNumberFormatter
import com.atm.atm.prod.R

class StockListItem(
    val id: String,
    val name: String,
    val tickerName: String,
    private val formattedAmount: String,
    val amount: Double,
    val dailyReturnAmount: Double,
    val dailyReturnPercent: Double,
    val returnAmount: Double,
    val returnPercent: Double,
    private val isUp: Boolean,
    private val isPending: Boolean,
    private val isPendingSell: Boolean,
    val logoUrl: String? = null,
) {
    val itemId: String get() = id
    val itemName: String get() = name

    /**
     * The instrument's symbol fills both id and tickerName, so two instruments with the same
     * symbol get the same id.
     */
    constructor(aggregatedAddonInstrument: AggregatedAddonInstrument) : this(
        id = aggregatedAddonInstrument.addonInstrument.symbol,
        name = aggregatedAddonInstrument.addonInstrument.name,
        tickerName = aggregatedAddonInstrument.addonInstrument.symbol,
        formattedAmount = PhoneNumberFormatter.formatAmount(aggregatedAddonInstrument.marketValue, true),
        amount = aggregatedAddonInstrument.marketValue,
        dailyReturnAmount = aggregatedAddonInstrument.unrealizedDayPL,
        dailyReturnPercent = aggregatedAddonInstrument.unrealizedDayPLPercent,
        returnAmount = aggregatedAddonInstrument.unrealizedPL,
        returnPercent = aggregatedAddonInstrument.unrealizedPLPercent,
        isUp = aggregatedAddonInstrument.isDayPLNonNegativeOrUnknown(),
        isPending = aggregatedAddonInstrument.isPending(),
        isPendingSell = aggregatedAddonInstrument.isPendingSell(),
        logoUrl = aggregatedAddonInstrument.addonInstrument.logo
    )

    /**
     * The symbol fills id, name and tickerName, and the item is never pending. returnPercent is
     * fixed at 0.0, so isPositiveFor returns null for the total-return-percent order on these
     * items.
     */
    constructor(equityPosition: EquityPosition) : this(
        id = equityPosition.symbol,
        name = equityPosition.symbol,
        tickerName = equityPosition.symbol,
        formattedAmount = PhoneNumberFormatter.formatAmount(equityPosition.marketValue, true),
        amount = equityPosition.marketValue,
        dailyReturnAmount = equityPosition.unrealizedDayPL,
        dailyReturnPercent = equityPosition.unrealizedDayPLPercent,
        returnAmount = equityPosition.unrealizedPL,
        returnPercent = 0.0,
        isUp = equityPosition.isDayPLNonNegative(),
        isPending = false,
        isPendingSell = false
    )

    /**
     * Sort orders are matched against localized resource strings, so the caller must pass the same
     * localized text. Anything unmatched, including the amount order, falls back to the text
     * formatted at construction. Example: with the daily-return-percent order and
     * dailyReturnPercent 1.25, the result is formatPercent(1.25).
     */
    fun formatValueFor(sortOrder: String, resources: Resources): String {
        return when {
            // A pending buy shows the pending label whatever the sort order, while a pending sell
            // falls through to the chosen metric.
            isPending && !isPendingSell -> resources.getString(R.string.pending)
            sortOrder == resources.getString(R.string.daily_return_percent) ->
                PhoneNumberFormatter.formatPercent(dailyReturnPercent)
            sortOrder == resources.getString(R.string.daily_return_amount) ->
                PhoneNumberFormatter.formatAmount(dailyReturnAmount, true)
            sortOrder == resources.getString(R.string.total_return_percent) ->
                PhoneNumberFormatter.formatPercent(returnPercent)
            sortOrder == resources.getString(R.string.total_return_amount) ->
                PhoneNumberFormatter.formatAmount(returnAmount, true)
            sortOrder == resources.getString(R.string.amount) ->
                formattedAmount
            else -> formattedAmount
        }
    }

    // Null when the item is pending, the sort order is unknown or the value is zero.
    fun isPositiveFor(sortOrder: String, resources: Resources): Boolean? {
        return when {
            isPending && !isPendingSell -> null
            // Zero counts as neither up nor down: dailyReturnPercent -0.8 gives false, and 0.0
            // gives null.
            sortOrder == resources.getString(R.string.daily_return_percent) ->
                if (dailyReturnPercent != 0.0) dailyReturnPercent > 0 else null
            sortOrder == resources.getString(R.string.daily_return_amount) ->
                if (dailyReturnAmount != 0.0) dailyReturnAmount > 0 else null
            sortOrder == resources.getString(R.string.total_return_percent) ->
                if (returnPercent != 0.0) returnPercent > 0 else null
            sortOrder == resources.getString(R.string.total_return_amount) ->
                if (returnAmount != 0.0) returnAmount > 0 else null
            sortOrder == resources.getString(R.string.amount) ->
                if (amount != 0.0) amount > 0 else null
            else -> null
        }
    }

    /**
     * Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0. This
     * matches how Double.hashCode treats them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StockListItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (tickerName != other.tickerName) return false
        if (formattedAmount != other.formattedAmount) return false
        if (amount.compareTo(other.amount) != 0) return false
        if (dailyReturnAmount.compareTo(other.dailyReturnAmount) != 0) return false
        if (dailyReturnPercent.compareTo(other.dailyReturnPercent) != 0) return false
        if (returnAmount.compareTo(other.returnAmount) != 0) return false
        if (returnPercent.compareTo(other.returnPercent) != 0) return false
        if (isUp != other.isUp) return false
        if (isPending != other.isPending) return false
        if (isPendingSell != other.isPendingSell) return false
        if (logoUrl != other.logoUrl) return false

        return true
    }

    /**
     * Mixes each field in with the 31 multiplier. Booleans add 1 or 0, and a null logoUrl adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tickerName.hashCode()
        result = 31 * result + formattedAmount.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + dailyReturnAmount.hashCode()
        result = 31 * result + dailyReturnPercent.hashCode()
        result = 31 * result + returnAmount.hashCode()
        result = 31 * result + returnPercent.hashCode()
        result = 31 * result + (if (isUp) 1 else 0)
        result = 31 * result + (if (isPending) 1 else 0)
        result = 31 * result + (if (isPendingSell) 1 else 0)
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stock(id=$id, name=$name, tickerName=$tickerName, " +
                "formattedAmount=$formattedAmount, amount=$amount, dailyReturnAmount=$dailyReturnAmount, " +
                "dailyReturnPercent=$dailyReturnPercent, returnAmount=$returnAmount, " +
                "returnPercent=$returnPercent, isUp=$isUp, isPending=$isPending, " +
                "isPendingSell=$isPendingSell, logoUrl=$logoUrl)"
    }
}
