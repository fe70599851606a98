package app.graphql.input

import graphql.adapter.g0_2

/**
 * id must always be supplied; clientMutationId may be omitted by callers.
 */
data class DeleteUserRecurringDepositInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b,
  val id: String
)
