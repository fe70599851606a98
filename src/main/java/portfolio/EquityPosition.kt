/*
 * Holds one equity position's value, price and gains, copied one to one from its fragment, where
 * mktPrice becomes marketPrice.
 */
package portfolio

data class EquityPosition(
        val marketValue: Double,
        val marketPrice: Double,
        val symbol: String,
        val unrealizedDayPL: Double,
        val unrealizedDayPLPercent: Double,
        val unrealizedPL: Double) {
    constructor(data: app.data.graphql.EquityPositionFragment) : this(
            marketValue = data.marketValue,
            marketPrice = data.mktPrice,
            symbol = data.symbol,
            unrealizedDayPL = data.unrealizedDayPL,
            unrealizedDayPLPercent = data.unrealizedDayPLPercent,
            unrealizedPL = data.unrealizedPL)

    /** What the position cost: its market value less the unrealized gain. */
    val cost: Double get() = marketValue - unrealizedPL

    /**
     * Zero counts as non-negative. Unlike the aggregated models, no missing-value sentinel
     * applies, because every constructor field is a non-null Double.
     */
    fun isDayPLNonNegative(): Boolean {
        return unrealizedDayPL >= 0
    }
}
