/*
 * Models an investment account response: an id, a nullable status and aggregated block, and a
 * portfolio whose add-on instrument list and its entries may be null.
 */
package app.data.graphql

import app.graphql.input.InvestmentAccountStatus

data class InvestmentAccountFragment(
  val id: String,
  val status: InvestmentAccountStatus?,
  val aggregated: Aggregated?,
  val portfolio: Portfolio,
) {
  data class Aggregated(
    val __typename: String,
    val investmentAccountAggregatedFragment: AggregatedPortfolioFragment2,
  )

  data class Portfolio(
    val addonInstruments: List<AddonInstrument?>?,
  )

  data class AddonInstrument(
    val logo: String?,
    val symbol: String,
  )
}
