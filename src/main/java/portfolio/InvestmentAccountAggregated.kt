package portfolio

import app.data.graphql.AggregatedPortfolioFragment

data class InvestmentAccountAggregated(
    val aggregatedAddonInstruments: List<AggregatedAddonInstrument>,
    val aggregatedCorePortfolio: AggregatedCorePortfolio
) {
    /**
     * A null fragment or a null add-on list both give an empty list. The core portfolio is still
     * built, possibly from null.
     */
    constructor(fragment: AggregatedPortfolioFragment?): this(
        aggregatedAddonInstruments = fragment?.aggregatedAddonInstruments?.map {
            AggregatedAddonInstrument(it.addonInstrumentFragment)
        } ?: emptyList(),
        aggregatedCorePortfolio = AggregatedCorePortfolio(fragment?.aggregatedCorePortfolio?.corePortfolioFragment)
    )
}
