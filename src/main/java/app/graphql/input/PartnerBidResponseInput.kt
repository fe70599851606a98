package app.graphql.input

import graphql.adapter.g0_2

/**
 * response is required; clientMutationId alone falls back to its default.
 */
data class PartnerBidResponseInput(
  val clientMutationId: g0_2<String> = g0_2.a_2.b,
  val response: PartnerBidResponseInput1
)
