package offers.list.delegates

import app.listitems.RewardsPortalOfferListItem
import app.offers.model.ImpressionAnalyticsModel
import java.util.UUID

/**
 * This builds the same event name and data keys as the featured impression. Each call gets a new
 * random requestId, and sale amounts are included only for rewards on sale.
 */
internal fun RewardsPortalOfferListItem.toOfferImpressionEvent(): ImpressionAnalyticsModel {
    val requestId = UUID.randomUUID().toString()
    val listItem = this
    val partnerOfferId = listItem.id
    val servedImpressionId = partnerOffer.servedImpressionId
    val partnerId = listItem.partnerOffer.partner.id
    val sku = partnerOffer.matching.matched
    val analyticsData = mutableMapOf<String, Any>(
        "matched" to sku.toString(),
        "partner_name" to listItem.partnerOffer.partner.name
    )
    if (listItem.partnerOffer.reward.isOnSale) {
        analyticsData["amount"] = listItem.partnerOffer.reward.amount.toString()
        analyticsData["original_amount"] = listItem.partnerOffer.reward.originalAmount.toString()
    }
    return ImpressionAnalyticsModel(
        requestId = requestId,
        name = "offer_view_impression",
        partnerOfferId = partnerOfferId,
        servedImpressionId = servedImpressionId,
        partnerId = partnerId,
        data = analyticsData
    )
}
