/*
 * Holds an aggregated portfolio: a list of add-on instruments plus one core portfolio, each
 * wrapped with its GraphQL __typename next to the nested fragment it carries.
 */
package app.data.graphql

data class AggregatedPortfolioFragment2(
  val aggregatedAddonInstruments: List<AddonInstrumentWrapper>,
  val aggregatedCorePortfolio: CorePortfolioWrapper
) {
  /**
   * The printed label and the wrapper labels below are fixed strings, so log output does not track
   * class renames.
   */
  override fun toString(): String =
      "InvestmentAccountAggregatedFragment(aggregatedAddonInstruments=$aggregatedAddonInstruments, " +
          "aggregatedCorePortfolio=$aggregatedCorePortfolio)"

  data class AddonInstrumentWrapper(
    val __typename: String,
    val aggregatedAddonInstrumentFragment: AggregatedAddonInstrumentFragment
  ) {
    override fun toString(): String =
        "AggregatedAddonInstrument(__typename=${__typename}, " +
            "aggregatedAddonInstrumentFragment=$aggregatedAddonInstrumentFragment)"
  }

  data class CorePortfolioWrapper(
    val __typename: String,
    val aggregatedCorePortfolioFragment: AggregatedCorePortfolioFragment
  ) {
    override fun toString(): String =
        "AggregatedCorePortfolio(__typename=${__typename}, " +
            "aggregatedCorePortfolioFragment=$aggregatedCorePortfolioFragment)"
  }
}
