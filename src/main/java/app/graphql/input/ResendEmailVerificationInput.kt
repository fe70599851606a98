/*
 * Has only clientMutationId, which defaults to Absent, so ResendEmailVerificationInput() takes no
 * arguments.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class ResendEmailVerificationInput(
  val clientMutationId: Optional<String?> = Optional.Absent
)
