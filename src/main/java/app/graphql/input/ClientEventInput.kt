/*
 * Describes one client event: requestId and name are required, and every other field defaults to
 * Optional.Absent, which keeps an omitted field distinct from an explicit null.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class ClientEventInput(
  val requestId: String,
  val name: String,
  val partnerOfferId: Optional<String?> = Optional.Absent,
  val servedImpressionId: Optional<String?> = Optional.Absent,
  val partnerId: Optional<String?> = Optional.Absent,
  val adId: Optional<String?> = Optional.Absent,
  val adType: Optional<AdTypeEnum?> = Optional.Absent,
  val `data`: Optional<Any?> = Optional.Absent
)
