package app.graphql.input

import graphql.adapter.g0_2

/**
 * feature is required; clientMutationId defaults to g0_2.a_2.b when not given.
 */
data class CreateUserFeatureOptInInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b,
  val feature: String
)
