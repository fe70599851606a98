/*
 * No field has a default, so pass Optional.Absent for each Optional field left unset.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class UpdateUserRecurringDeposit(
  val id: String,
  val amount: Optional<String?>,
  val depositInterval: Optional<DepositInterval?>,
  val bankAccountId: Optional<String?>
)
