package app.graphql.input

import graphql.adapter.g0_2

/**
 * Unlike the other inputs here, clientMutationId has no default and must be passed.
 */
data class UpdatePhoneInput(
  val clientMutationId: g0_2<String>,
  val phone: Phone
)
