/*
 * Builds "offer_view_impression" analytics events for offer-list items and for search items. Both
 * builders share the same ids, the same "matched" flag and the same partner name. They differ only
 * in when amounts are added: the offer-list builder checks isDiscounted and the search builder
 * checks hasPositiveAmount.
 */
package offers.list.delegates

import app.listitems.RewardsPortalOfferListItem
import app.offers.model.ImpressionAnalyticsModel
import java.util.UUID
import app.listitems.RewardsPortalSearchListItem

/**
 * Every call creates a fresh request id, so each bind reports a distinct event.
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
    // With a reward that is positive but not discounted, this variant leaves out "amount" and
    // "original_amount".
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

/**
 * Unlike the offer-list builder, this one is public and keys the amount fields on a positive
 * reward rather than on a discount.
 */
fun RewardsPortalSearchListItem.toOfferImpressionEvent(): ImpressionAnalyticsModel =
    ImpressionAnalyticsModel(
        requestId = UUID.randomUUID().toString(),
        name = "offer_view_impression",
        partnerOfferId = id,
        partnerId = partnerOffer.partner.id,
        servedImpressionId = partnerOffer.servedImpressionId,
        data =
        mutableMapOf(
            "matched" to partnerOffer.myResponse.isAccepted.toString(),
            "partner_name" to partnerOffer.partner.name,
        ).apply {
            // A positive, non-discounted search offer still gets both amount keys here, with the
            // original amount written as whatever the reward holds.
            if (partnerOffer.partnerOfferPotentialReward.hasPositiveAmount) {
                put("amount", partnerOffer.partnerOfferPotentialReward.amount.toString())
                put("original_amount", partnerOffer.partnerOfferPotentialReward.originalAmount.toString())
            }
        },
    )
