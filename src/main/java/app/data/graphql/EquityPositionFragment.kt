/*
 * Plain immutable record of one symbol's prices, value and unrealized amounts.
 */
package app.data.graphql

data class EquityPositionFragment(
  val marketValue: Double,
  val mktPrice: Double,
  val symbol: String,
  val unrealizedDayPL: Double,
  val unrealizedDayPLPercent: Double,
  val unrealizedPL: Double
)
