package app.graphql.input

import graphql.adapter.g0_2

/**
 * Every field defaults to g0_2.a_2; dob alone is typed Any.
 */
data class UpdateUserInput(
  val clientMutationId: g0_2<String> = g0_2.a_2,
  val firstName: g0_2<String> = g0_2.a_2,
  val lastName: g0_2<String> = g0_2.a_2,
  val email: g0_2<String> = g0_2.a_2,
  val password: g0_2<String> = g0_2.a_2,
  val passwordConfirmation: g0_2<String> = g0_2.a_2,
  val dob: g0_2<Any> = g0_2.a_2,
  val gender: g0_2<String> = g0_2.a_2
)
