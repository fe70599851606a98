/*
 * Selects the recurring deposit by its required id, and clientMutationId defaults to
 * Optional.Absent.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class DeleteUserRecurringDepositInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val id: String
)
