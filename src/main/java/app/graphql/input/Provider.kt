package app.graphql.input

import graphql.adapter.g0_2

/**
 * Every field defaults to g0_2.a_2.b, so Provider() needs no arguments.
 */
data class Provider(
  val accountId: g0_2<String?> = g0_2.a_2.b,
  val institutionId: g0_2<String?> = g0_2.a_2.b,
  val publicToken: g0_2<String?> = g0_2.a_2.b
)
