package app.offers.model

import app.graphql.types.ClientEventInput
import graphql.adapter.g0_2
import java.util.UUID

fun ImpressionAnalyticsModel.toDomainModel(): ClientEventInput {
    // A fresh UUID on every call, so mapping the same model twice gives different request ids; the
    // stored requestId is not used.
    val requestId = UUID.randomUUID().toString()
    return ClientEventInput(requestId = requestId,
                            action = name,
                            partnerOfferId = g0_2.a.a(partnerOfferId),
                            servedImpressionId = g0_2.a.a(servedImpressionId),
                            partnerId = g0_2.a.a(partnerId),
                            data = g0_2.a.a(data))
}
