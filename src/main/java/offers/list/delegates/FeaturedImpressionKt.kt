/*
 * Builds the "offer_view_impression" analytics event for a featured offer card. It copies the
 * offer, served-impression and partner ids from the item, records whether the user's response is
 * accepted and the partner name, and adds reward amounts only for discounted rewards.
 */
package offers.list.delegates

import app.listitems.RewardsPortalFeaturedListItem
import app.offers.model.ImpressionAnalyticsModel
import java.util.UUID

internal fun RewardsPortalFeaturedListItem.toImpressionEvent(): ImpressionAnalyticsModel {
    // A new random UUID is made on every call, so rebinding the same item gives a different
    // request id each time.
    val requestId = UUID.randomUUID().toString()
    val partnerOfferId = id
    val servedImpressionId = partnerOffer.servedImpressionId
    val partnerId = partnerOffer.partner.id
    val matched = partnerOffer.myResponse.isAccepted
    val analyticsData = mutableMapOf<String, String>(
        "matched" to matched.toString(),
        "partner_name" to partnerOffer.partner.name
    )
    // A non-discounted offer yields a map with only the "matched" and "partner_name" keys.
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
