/*
 * Requires token and provider; clientMutationId defaults to Optional.Absent when omitted.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class OAuthSignInUserInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val token: String,
  val provider: OAuthProviderEnum
)
