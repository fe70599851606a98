package app.graphql.input

import graphql.adapter.g0_2

/**
 * Same shape as PublishBackgroundEventInput; event is required, clientMutationId defaults.
 */
data class PublishClientEventInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b,
  val event: ClientEventInput
)
