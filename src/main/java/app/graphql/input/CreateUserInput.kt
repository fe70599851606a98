package app.graphql.input

import graphql.adapter.g0_2

/**
 * No field here has a default, so callers must pass clientMutationId and referralCode explicitly.
 */
data class CreateUserInput(
  val clientMutationId: g0_2<String?>,
  val phone: Phone,
  val email: String,
  val password: String,
  val referralCode: g0_2<String?>
)
