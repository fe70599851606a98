/*
 * Carries a required confirmationToken, and clientMutationId defaults to Optional.Absent.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class ConfirmPhoneInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val confirmationToken: String
)
