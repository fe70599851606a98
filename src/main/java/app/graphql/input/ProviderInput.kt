package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * The bank account that the link provider returned (written by LinkAccountInputAdapter).
 */
data class ProviderInput(
  val accountId: Optional<String?> = Optional.Absent,
  val institutionId: Optional<String?> = Optional.Absent,
  val publicToken: Optional<String?> = Optional.Absent
)
