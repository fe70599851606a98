/*
 * Both fields are required; pass Optional.Absent to omit clientMutationId.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class UpdatePhoneInput(
  val clientMutationId: Optional<String?>,
  val phone: Phone
)
