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
        id = UUID.randomUUID().toString(),
        eventName = "offer_view_impression",
        referenceId = id,
        partnerId = partnerOffer.partnerId,
        partnerOfferName = partnerOffer.partner.offerName,
        properties =
        mutableMapOf(
            "matched" to partnerOffer.matchInfo.matched.toString(),
            "partner_name" to partnerOffer.partner.name,
        ).apply {
            // The amount keys are added only when an amount is present; otherwise the properties
            // hold just "matched" and "partner_name".
            if (partnerOffer.amount.isPresent) {
                put("amount", partnerOffer.amount.value.toString())
                put("original_amount", partnerOffer.amount.originalValue.toString())
            }
        },
    )
