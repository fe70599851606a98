package app.graphql.input

import graphql.adapter.g0_2

/**
 * request has no default; clientMutationId may be left out by callers.
 */
data class CreateOnetimeDepositInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b,
  val request: OnetimeDepositRequest
)
