/*
 * Combines an account's add-on instruments with its core portfolio, built either directly or from
 * the GraphQL aggregate fragment.
 */
package portfolio

import app.data.graphql.AggregatedPortfolioFragment2

data class InvestmentAccountAggregated(
    val aggregatedAddonInstruments: List<AggregatedAddonInstrument>,
    val aggregatedCorePortfolio: AggregatedCorePortfolio
) {
    /**
     * A null fragment or a null instrument list becomes an empty list. The core portfolio
     * constructor is given whatever nullable fragment is there.
     */
    constructor(fragment: AggregatedPortfolioFragment2?): this(
        aggregatedAddonInstruments = fragment?.aggregatedAddonInstruments?.map {
            AggregatedAddonInstrument(it.aggregatedAddonInstrumentFragment)
        } ?: emptyList(),
        aggregatedCorePortfolio = AggregatedCorePortfolio(fragment?.aggregatedCorePortfolio?.aggregatedCorePortfolioFragment)
    )
}
