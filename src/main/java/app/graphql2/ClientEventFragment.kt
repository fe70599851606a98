/*
 * Client event values; only name and requestId are non-null.
 */
package app.graphql2

data class ClientEventFragment(
  val `data`: Any?,
  val name: String,
  val partnerId: String?,
  val partnerOfferId: String?,
  val requestId: String,
  val servedImpressionId: String?
)
