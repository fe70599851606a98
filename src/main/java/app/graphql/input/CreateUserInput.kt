/*
 * Holds the signup fields. clientMutationId and referralCode have no defaults, so callers must
 * always pass an Optional for each.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class CreateUserInput(
  val clientMutationId: Optional<String?>,
  val phone: Phone,
  val email: String,
  val password: String,
  val referralCode: Optional<String?>
)
