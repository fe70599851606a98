package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so Provider() needs no arguments.
 */
data class Provider(
  val accountId: Optional<String?> = Optional.Absent,
  val institutionId: Optional<String?> = Optional.Absent,
  val publicToken: Optional<String?> = Optional.Absent
)
