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
    val partnerOfferId = id
    val servedImpressionId = partnerOffer.servedImpressionId
    val partnerId = partnerOffer.partner.id
    val matched = partnerOffer.myResponse.isAccepted
    val analyticsData = mutableMapOf<String, String>(
        "matched" to matched.toString(),
        "partner_name" to partnerOffer.partner.name
    )
    if (partnerOffer.partnerOfferPotentialReward.isDiscounted) {
        analyticsData["amount"] = partnerOffer.partnerOfferPotentialReward.amount.toString()
        analyticsData["original_amount"] = partnerOffer.partnerOfferPotentialReward.originalAmount.toString()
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
