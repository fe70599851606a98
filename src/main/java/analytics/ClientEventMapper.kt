/*
 * Converts impressions into client-event models, and those models into GraphQL inputs for the
 * publisher repository.
 */
package analytics

import app.graphql.input.ClientEventInput
import app.offers.model.ImpressionAnalyticsModel
import com.apollographql.apollo3.api.Optional
import java.util.UUID

/**
 * Copies each field one-to-one; an impression without a request id gets a random one, which its
 * batch retries then keep.
 */
fun ImpressionAnalyticsModel.toClientEventInputModel(): ClientEventInputModel {
    return ClientEventInputModel(
        requestId = this.requestId.ifEmpty { UUID.randomUUID().toString() },
        name = this.name,
        partnerOfferId = this.partnerOfferId,
        servedImpressionId = this.servedImpressionId,
        partnerId = this.partnerId,
        visibilityTimeStampList = this.visibilityTimeStampList,
        totalScreenTime = this.totalScreenTime,
        data = this.data?.toMutableMap(),
    )
}

/**
 * Sends only the name, the three ids and data; a new random requestId is drawn on every call, so
 * converting one model twice yields two ids.
 */
fun ClientEventInputModel.toRequestModel(): ClientEventInput {
    return ClientEventInput(
        requestId = UUID.randomUUID().toString(),
        name = this.name,
        partnerOfferId = Optional.presentIfNotNull(this.partnerOfferId),
        servedImpressionId = Optional.presentIfNotNull(this.servedImpressionId),
        partnerId = Optional.presentIfNotNull(this.partnerId),
        data = Optional.presentIfNotNull(this.data),
    )
}
