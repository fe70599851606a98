package app.graphql.input

import graphql.adapter.g0_2

/**
 * Same fields as OAuthCreateUserInput minus referralCode; token and provider are required.
 */
data class OAuthSignInUserInput(
  val clientMutationId: g0_2<String> = g0_2.a_2,
  val token: String,
  val provider: OAuthProviderEnum
)
