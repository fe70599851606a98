/*
 * Holds the market figures for one instrument and copies them out of the GraphQL fragment.
 * Optional figures stay nullable.
 */
package portfolio

import app.data.graphql.InstrumentFundamentalsFragment as GraphqlInstrumentFundamentals

data class InstrumentFundamentals(
    val symbol: String,
    val askPrice: Double,
    val description: String,
    val dividend: Double?,
    val dividendYield: Double?,
    val fiftyTwoWeekHighPrice: Double?,
    val fiftyTwoWeekLowPrice: Double?,
    val highPrice: Double,
    val lowPrice: Double,
    val marketCap: Double?,
    val peRatio: Double?,
    val roe: Double?,
    val priorClose: Double?
) {
    /**
     * Copies each field by name. The one exception is priorClose, which comes from the fragment's
     * closePrior. Nullable fields pass through unchanged, so a missing dividend stays null rather
     * than becoming 0.
     */
    constructor(data: GraphqlInstrumentFundamentals): this(
        symbol = data.symbol,
        askPrice = data.askPrice,
        description = data.description,
        dividend = data.dividend,
        dividendYield = data.dividendYield,
        fiftyTwoWeekHighPrice = data.fiftyTwoWeekHighPrice,
        fiftyTwoWeekLowPrice = data.fiftyTwoWeekLowPrice,
        highPrice = data.highPrice,
        lowPrice = data.lowPrice,
        marketCap = data.marketCap,
        peRatio = data.peRatio,
        roe = data.roe,
        priorClose = data.closePrior
    )
}
