/*
 * Wraps a required OnetimeDepositRequest, and clientMutationId defaults to Optional.Absent.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class CreateOnetimeDepositInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val request: OnetimeDepositRequest
)
