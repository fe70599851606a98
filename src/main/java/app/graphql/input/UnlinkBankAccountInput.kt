package app.graphql.input

import graphql.adapter.g0_2

/**
 * Only id is required; clientMutationId defaults to g0_2.a_2.
 */
data class UnlinkBankAccountInput(
  val clientMutationId: g0_2<String> = g0_2.a_2,
  val id: String
)
