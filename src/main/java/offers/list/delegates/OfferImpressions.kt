/*
 * Builds the analytics model for one impression of a large banner offer. It holds a fresh request
 * id, the offer, served impression and partner ids, and a string map with the match state and
 * partner name, plus both amounts when the reward amount is positive.
 */
package offers.list.delegates

import app.listitems.RewardsPortalBannerLargeOfferListItem
import app.offers.model.ImpressionAnalyticsModel
import java.util.UUID

fun RewardsPortalBannerLargeOfferListItem.createImpressionEvent(): ImpressionAnalyticsModel {
    // A new UUID is made on each call, so two binds of the same item give different request ids.
    val messageId = UUID.randomUUID().toString()
    val offerId = id
    val servedId = partnerOffer.servedImpressionId
    val partnerId = partnerOffer.partner.id

    val data = mutableMapOf(
        "matched" to partnerOffer.myResponse.isAccepted.toString(),
        "partner_name" to partnerOffer.partner.name
    )

    if (partnerOffer.partnerOfferPotentialReward.hasPositiveAmount) {
        data["amount"] = partnerOffer.partnerOfferPotentialReward.amount.toString()
        data["original_amount"] = partnerOffer.partnerOfferPotentialReward.originalAmount.toString()
    }

    return ImpressionAnalyticsModel(
        requestId = messageId,
        name = "offer_view_impression",
        partnerOfferId = offerId,
        servedImpressionId = servedId,
        partnerId = partnerId,
        data = data,
    )
}
