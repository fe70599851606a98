package offers.list.delegates

import app.listitems.RewardsPortalBannerLargeOfferListItem
import app.offers.model.ImpressionAnalyticsModel
import java.util.UUID

fun RewardsPortalBannerLargeOfferListItem.createImpressionEvent(): ImpressionAnalyticsModel {
    // A new random id is made on each call, so every bind of the same offer yields a distinct
    // message id.
    val messageId = UUID.randomUUID().toString()
    val offerId = id
    val servedId = partnerOffer.servedImpressionId
    val partnerId = partnerOffer.partner.id

    val data = mutableMapOf(
        "matched" to partnerOffer.matchStatus.matched.toString(),
        "partner_name" to partnerOffer.partner.name
    )

    // Without amounts, data holds only matched and partner_name.
    if (partnerOffer.amounts.hasAmounts) {
        data["amount"] = partnerOffer.amounts.amount.toString()
        data["original_amount"] = partnerOffer.amounts.originalAmount.toString()
    }

    return ImpressionAnalyticsModel(
        messageId = messageId,
        context = "offer_view_impression",
        offerId = offerId,
        servedId = servedId,
        partnerId = partnerId,
        data = data,
    )
}
