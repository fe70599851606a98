/*
 * Skip request naming the required containerId; clientMutationId stays optional.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class SkipContainerInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val containerId: String
)
