package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * recurringDeposit is required; clientMutationId defaults to Optional.Absent when omitted.
 */
data class CreateUserRecurringDepositInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val recurringDeposit: CreateUserRecurringDeposit
)
