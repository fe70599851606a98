/*
 * Combines a partial instrument, an optional equity position, and market and profit figures for
 * one add-on holding, with checks on its status. The fragment constructor stores absent numbers as
 * Double.NEGATIVE_INFINITY, so callers must test for that value before doing arithmetic or
 * display, as isDayPLNonNegativeOrUnknown does.
 */
package portfolio

import app.data.graphql.AggregatedAddonInstrumentFragment
import app.graphql.input.AggregatedAddonInstrumentStatusEnum

data class AggregatedAddonInstrument(
    val addonInstrument: AddonInstrument,
    val equityPosition: EquityPosition?,
    val marketValue: Double,
    val status: AggregatedAddonInstrumentStatusEnum,
    val unrealizedDayPL: Double,
    val unrealizedDayPLPercent: Double,
    val unrealizedPL: Double,
    val unrealizedPLPercent: Double
) {

    // Missing numbers are stored as Double.NEGATIVE_INFINITY
    constructor(data: AggregatedAddonInstrumentFragment) : this(
        addonInstrument = AddonInstrument(data.addonInstrument.partialAddonInstrumentFragment),
        equityPosition = data.equityPosition?.equityPositionFragment?.let { EquityPosition(it) },
        marketValue = data.marketValue ?: Double.NEGATIVE_INFINITY,
        status = data.status,
        unrealizedDayPL = data.unrealizedDayPL ?: Double.NEGATIVE_INFINITY,
        unrealizedDayPLPercent = data.unrealizedDayPLPercent ?: Double.NEGATIVE_INFINITY,
        unrealizedPL = data.unrealizedPL ?: Double.NEGATIVE_INFINITY,
        unrealizedPLPercent = data.unrealizedPLPercent ?: Double.NEGATIVE_INFINITY
    )

    /**
     * Returns true only for the two pending statuses and false for every other status, including
     * unknown ones.
     */
    fun isPending(): Boolean {
        return status == AggregatedAddonInstrumentStatusEnum.PENDING_BUY || status == AggregatedAddonInstrumentStatusEnum.PENDING_SELL
    }

    fun isPendingSell(): Boolean {
        return status == AggregatedAddonInstrumentStatusEnum.PENDING_SELL
    }

    /**
     * The sentinel must be tested first: a missing value is below zero and would otherwise read as
     * a loss rather than as unknown.
     */
    fun isDayPLNonNegativeOrUnknown(): Boolean {
        return unrealizedDayPL == Double.NEGATIVE_INFINITY || unrealizedDayPL >= 0
    }
}
