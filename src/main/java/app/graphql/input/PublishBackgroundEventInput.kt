package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * Only event is required; clientMutationId falls back to Optional.Absent when omitted.
 */
data class PublishBackgroundEventInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val event: ClientEventInput
)
