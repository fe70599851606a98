/*
 * Holds an aggregated portfolio's name, status, market value and unrealized figures, with a list
 * of equity positions that each pair a GraphQL __typename with an EquityPositionFragment.
 */
package app.data.graphql

import app.graphql.input.AggregatedCorePortfolioStatusEnum

data class AggregatedCorePortfolioFragment(
  val equityPositions: List<EquityPosition>,
  val marketValue: Double,
  val name: String,
  val status: AggregatedCorePortfolioStatusEnum,
  val unrealizedDayPL: Double,
  val unrealizedDayPLPercent: Double,
  val unrealizedPL: Double,
  val unrealizedPLPercent: Double,
) {
  data class EquityPosition(
    val __typename: String,
    val equityPositionFragment: app.data.graphql.EquityPositionFragment,
  )
}
