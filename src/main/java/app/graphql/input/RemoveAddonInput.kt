/*
 * Requires investmentAccountId and symbol, and clientMutationId defaults to Optional.Absent.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class RemoveAddonInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val investmentAccountId: String,
  val symbol: String
)
