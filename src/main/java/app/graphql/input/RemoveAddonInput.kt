package app.graphql.input

import graphql.adapter.g0_2

/**
 * investmentAccountId and symbol are both required; only clientMutationId has a default.
 */
data class RemoveAddonInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b,
  val investmentAccountId: String,
  val symbol: String
)
