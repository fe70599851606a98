package app.graphql.input

import graphql.adapter.g0_2

/**
 * recurringDeposit must always be given; only clientMutationId has a default.
 */
data class UpdateUserRecurringDepositInput(
  val clientMutationId: g0_2<String> = g0_2.a_2.b,
  val recurringDeposit: UpdateUserRecurringDeposit
)
