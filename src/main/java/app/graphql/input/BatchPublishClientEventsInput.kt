package app.graphql.input

import graphql.adapter.g0_2

/**
 * events is required but may be empty; nothing here checks its size.
 */
data class BatchPublishClientEventsInput(
  val clientMutationId: g0_2<String> = g0_2.a_2.b,
  val events: List<ClientEventInput>
)
