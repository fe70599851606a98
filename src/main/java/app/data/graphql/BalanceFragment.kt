/*
 * Holds six balance figures as optional strings, and any of them may be null.
 */
package app.data.graphql

data class BalanceFragment(
  val available: String?,
  val availableToWithdraw: String?,
  val total: String?,
  val cumulativeEarned: String?,
  val cashTotal: String?,
  val pending: String?
)
