package app.graphql.input

import graphql.adapter.g0_2

/**
 * token and provider are required; clientMutationId and referralCode default to g0_2.a_2.
 */
data class OAuthCreateUserInput(
  val clientMutationId: g0_2<String> = g0_2.a_2,
  val token: String,
  val provider: OAuthProviderEnum,
  val referralCode: g0_2<String> = g0_2.a_2
)
