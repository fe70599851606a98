/*
 * Describes one client event. requestId and name are required, and every other field defaults to
 * Optional.Absent, which Apollo leaves out of the request, unlike Optional.Present(null).
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class ClientEventInput(
    val requestId: String,
    val name: String,
    val partnerOfferId: Optional<String?> = Optional.Absent,
    val servedImpressionId: Optional<String?> = Optional.Absent,
    val partnerId: Optional<String?> = Optional.Absent,
    val adId: Optional<String?> = Optional.Absent,
    val adType: Optional<AdType?> = Optional.Absent,
    val `data`: Optional<Any?> = Optional.Absent
)
