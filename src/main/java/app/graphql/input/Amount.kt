package app.graphql.input

/**
 * The amount of a withdrawal request, as a decimal string (written by AmountInputAdapter2).
 */
data class Amount(
  val amount: String
)
