package app.graphql.input

import graphql.adapter.g0_2

/**
 * Only event is required; clientMutationId falls back to g0_2.a_2.b when omitted.
 */
data class PublishBackgroundEventInput(
  val clientMutationId: g0_2<String?> = g0_2.a_2.b,
  val event: ClientEventInput
)
