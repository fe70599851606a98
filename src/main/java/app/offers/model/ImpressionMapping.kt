/*
 * Converts an impression model into a ClientEventInput for sending.
 */
package app.offers.model

import app.graphql.types.ClientEventInput
import com.apollographql.apollo3.api.Optional
import java.util.UUID

fun ImpressionAnalyticsModel.toDomainModel(): ClientEventInput {
    // A new random UUID becomes the request id on every call; the model's requestId field is not
    // read.
    val requestId = UUID.randomUUID().toString()
    // Null optional fields become Optional.Absent rather than explicit nulls.
    return ClientEventInput(requestId = requestId,
                            name = name,
                            partnerOfferId = Optional.presentIfNotNull(partnerOfferId),
                            servedImpressionId = Optional.presentIfNotNull(servedImpressionId),
                            partnerId = Optional.presentIfNotNull(partnerId),
                            data = Optional.presentIfNotNull(data))
}
