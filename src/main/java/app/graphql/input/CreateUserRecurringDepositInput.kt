package app.graphql.input

import graphql.adapter.g0_2

/**
 * recurringDeposit is required; clientMutationId defaults to g0_2.a_2.b when omitted.
 */
data class CreateUserRecurringDepositInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b,
  val recurringDeposit: CreateUserRecurringDeposit
)
