package app.graphql.input

import graphql.adapter.g0_2

/**
 * Both investmentAccountId and symbol are required; only clientMutationId can be omitted.
 */
data class AssignAddonInput(
  val clientMutationId: g0_2<String> = g0_2.a_2.b,
  val investmentAccountId: String,
  val symbol: String
)
