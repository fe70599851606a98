package app.graphql.input

import graphql.adapter.g0_2
import java.util.Date

/**
 * Every field defaults to g0_2.a_2.b, so any subset may be supplied.
 */
data class UserAddress(
  val id: g0_2<String> = g0_2.a_2.b,
  val address1: g0_2<String> = g0_2.a_2.b,
  val address2: g0_2<String> = g0_2.a_2.b,
  val locality: g0_2<String> = g0_2.a_2.b,
  val postalCode: g0_2<String> = g0_2.a_2.b,
  val administrativeArea: g0_2<String> = g0_2.a_2.b,
  val primary: g0_2<Boolean> = g0_2.a_2.b,
  val deletedAt: g0_2<Date> = g0_2.a_2.b
)
