package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * userAddress is required; clientMutationId defaults to Optional.Absent.
 */
data class AddressInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val userAddress: UserAddress
)
