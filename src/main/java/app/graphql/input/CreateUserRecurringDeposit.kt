package app.graphql.input

import graphql.adapter.g0_2

/**
 * amount stays a String here, and bankAccountId must be passed explicitly.
 */
data class CreateUserRecurringDeposit(
  val amount: String,
  val depositInterval: DepositInterval,
  val bankAccountId: g0_2<String?>
)
