/*
 * Input naming the partnerId to favorite, with an optional mutation id.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class FavoritePartnerInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val partnerId: String
)
