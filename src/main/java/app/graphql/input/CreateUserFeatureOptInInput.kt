package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * feature is required; clientMutationId defaults to Optional.Absent when not given.
 */
data class CreateUserFeatureOptInInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val feature: String
)
