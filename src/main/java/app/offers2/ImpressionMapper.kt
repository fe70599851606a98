/*
 * Builds an offer-view impression analytics record from a card list item. Each call gets a fresh
 * random request id. Partner fields come from the item's partner offer, and the data map falls
 * back to empty strings, so a null isAccepted gives "matched" = "".
 */
package app.offers2

import app.dashboard.content.ATMCardListItem
import app.offers.model.ImpressionAnalyticsModel
import java.util.UUID

fun ATMCardListItem.toImpressionEvent(): ImpressionAnalyticsModel {
    return ImpressionAnalyticsModel(
        requestId = UUID.randomUUID().toString(),
        name = "offer_view_impression",
        partnerOfferId = id,
        servedImpressionId = partnerOffer?.servedImpressionId,
        partnerId = partnerOffer?.partner?.id,
        data = mapOf(
            "matched" to (partnerOffer?.myResponse?.isAccepted ?: "").toString(),
            "partner_name" to (partnerOffer?.partner?.name ?: "")
        )
    )
}
