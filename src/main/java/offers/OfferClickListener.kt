package offers

import app.offers.model.ImpressionAnalyticsModel

/**
 * Handed down the offer cards of a screen: receives the impressions that the cards log and the
 * screen time that each served offer has been visible.
 */
interface OfferClickListener {
    fun logImpression(impressionAnalyticsModel: ImpressionAnalyticsModel)

    fun recordServedImpression(
        servedImpressionId: String,
        totalScreenTime: Float,
        visible: Boolean,
        lastUpdated: Long,
    )
}
