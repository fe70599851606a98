/*
 * Wraps a required ClientEventInput, and clientMutationId defaults to Optional.Absent, the same
 * shape as PublishBackgroundEventInput.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class PublishClientEventInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val event: ClientEventInput
)
