/*
 * Wraps recurring deposit changes with an optional client mutation id.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class UpdateUserRecurringDepositInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val recurringDeposit: UpdateUserRecurringDeposit
)
