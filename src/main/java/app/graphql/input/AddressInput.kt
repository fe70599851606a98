package app.graphql.input

import graphql.adapter.g0_2

/**
 * userAddress is required; clientMutationId defaults to g0_2.a_2.
 */
data class AddressInput(
  val clientMutationId: g0_2<String> = g0_2.a_2,
  val userAddress: UserAddress
)
