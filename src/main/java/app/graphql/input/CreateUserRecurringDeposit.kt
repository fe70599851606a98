/*
 * Describes a recurring deposit. amount is a String, and bankAccountId has no default, so callers
 * must pass an Optional.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class CreateUserRecurringDeposit(
  val amount: String,
  val depositInterval: DepositInterval,
  val bankAccountId: Optional<String?>
)
