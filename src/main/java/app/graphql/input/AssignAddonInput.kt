/*
 * Holds the arguments for assigning an addon symbol to an investment account.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class AssignAddonInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val investmentAccountId: String,
  val symbol: String
)
