package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * Only id is required; clientMutationId defaults to Optional.Absent.
 */
data class UnlinkBankAccountInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val id: String
)
