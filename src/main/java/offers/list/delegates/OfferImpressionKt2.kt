package offers.list.delegates

import app.listitems.RewardsPortalSearchListItem
import app.offers.model.ImpressionAnalyticsModel
import java.util.UUID

/**
 * Each call creates a new random UUID as the event id, so the same item yields a different id
 * every time; referenceId carries the item's own id.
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
            // The amount keys are added only when an amount is present; otherwise the properties
            // hold just "matched" and "partner_name".
            if (partnerOffer.partnerOfferPotentialReward.hasPositiveAmount) {
                put("amount", partnerOffer.partnerOfferPotentialReward.amount.toString())
                put("original_amount", partnerOffer.partnerOfferPotentialReward.originalAmount.toString())
            }
        },
    )
