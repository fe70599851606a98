package app.graphql.input

import graphql.adapter.g0_2

/**
 * No defaults, so amount, depositInterval and bankAccountId must each be passed explicitly.
 */
data class UpdateUserRecurringDeposit(
  val id: String,
  val amount: g0_2<String>,
  val depositInterval: g0_2<DepositInterval>,
  val bankAccountId: g0_2<String>
)
