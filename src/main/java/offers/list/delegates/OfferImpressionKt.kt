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
    val matched = partnerOffer.myResponse.isAccepted
    val analyticsData = mutableMapOf<String, String>(
        "matched" to matched.toString(),
        "partner_name" to listItem.partnerOffer.partner.name
    )
    if (listItem.partnerOffer.partnerOfferPotentialReward.isDiscounted) {
        analyticsData["amount"] = listItem.partnerOffer.partnerOfferPotentialReward.amount.toString()
        analyticsData["original_amount"] = listItem.partnerOffer.partnerOfferPotentialReward.originalAmount.toString()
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
