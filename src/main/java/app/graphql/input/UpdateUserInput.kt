package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent; dob alone is typed Any.
 */
data class UpdateUserInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val password: Optional<String?> = Optional.Absent,
  val passwordConfirmation: Optional<String?> = Optional.Absent,
  val dob: Optional<Any?> = Optional.Absent,
  val gender: Optional<String?> = Optional.Absent
)
