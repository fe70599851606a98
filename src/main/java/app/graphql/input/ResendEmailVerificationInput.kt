package app.graphql.input

import graphql.adapter.g0_2

/**
 * Its only field has a default, so no arguments are needed.
 */
data class ResendEmailVerificationInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b
)
