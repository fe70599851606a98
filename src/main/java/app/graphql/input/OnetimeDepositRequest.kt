package app.graphql.input

/**
 * The amount of a one-time deposit, as a decimal string (written by AmountInputAdapter).
 */
data class OnetimeDepositRequest(
  val amount: String
)
