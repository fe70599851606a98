/*
 * Wraps a batch of client events with an optional client mutation id.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class BatchPublishClientEventsInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val events: List<ClientEventInput>
)
