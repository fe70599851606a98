package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * token and provider are required; clientMutationId and referralCode default to Optional.Absent.
 */
data class OAuthCreateUserInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val token: String,
  val provider: OAuthProviderEnum,
  val referralCode: Optional<String?> = Optional.Absent
)
