/*
 * Wraps a single ClientEventInput for publishing, with an optional mutation id.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PublishClientEventInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val event: ClientEventInput
)
