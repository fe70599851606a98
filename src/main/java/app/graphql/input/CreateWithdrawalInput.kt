package app.graphql.input

import graphql.adapter.g0_2

/**
 * request has no default; clientMutationId falls back to g0_2.a_2.b.
 */
data class CreateWithdrawalInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b,
  val request: Amount
)
