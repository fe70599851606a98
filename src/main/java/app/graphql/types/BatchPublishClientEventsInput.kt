/*
 * Carries a list of ClientEventInput to publish together, with an optional mutation id.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class BatchPublishClientEventsInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val events: List<ClientEventInput>
)
