/*
 * Has only clientMutationId, which defaults to Absent, so RegistrationCompleteInput() needs no
 * arguments.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class RegistrationCompleteInput(
  val clientMutationId: Optional<String?> = Optional.Absent
)
