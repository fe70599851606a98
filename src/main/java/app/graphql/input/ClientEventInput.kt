package app.graphql.input

import graphql.adapter.g0_2

/**
 * Only requestId and name are required; every other field may be omitted.
 */
data class ClientEventInput(
  val requestId: String,
  val name: String,
  val partnerOfferId: g0_2<String> = g0_2.a_2.b,
  val servedImpressionId: g0_2<String> = g0_2.a_2.b,
  val partnerId: g0_2<String> = g0_2.a_2.b,
  val adId: g0_2<String> = g0_2.a_2.b,
  val adType: g0_2<AdTypeEnum> = g0_2.a_2.b,
  val `data`: g0_2<Any> = g0_2.a_2.b
)
