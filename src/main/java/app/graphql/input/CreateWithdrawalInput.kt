package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * request has no default; clientMutationId falls back to Optional.Absent.
 */
data class CreateWithdrawalInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val request: Amount
)
