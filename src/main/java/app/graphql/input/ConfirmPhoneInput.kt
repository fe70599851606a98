package app.graphql.input

import graphql.adapter.g0_2

/**
 * confirmationToken has no default and must always be passed; clientMutationId may be omitted.
 */
data class ConfirmPhoneInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b,
  val confirmationToken: String
)
