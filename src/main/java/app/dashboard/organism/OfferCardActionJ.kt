/*
 * Zero-argument callback whose invoke forwards the stored offer, placement.placementId and
 * placement.categoryId to onAction, in that order.
 */
package app.dashboard.organism

import app.offers.model.PartnerOffer
import app.home.Placement

internal class OfferCardActionJ(
    private val onAction: (PartnerOffer, String?, String?) -> Unit,
    private val offer: PartnerOffer,
    private val placement: Placement
) : Function0<Unit> {
    override fun invoke() {
        onAction(offer, placement.placementId, placement.categoryId)
    }
}
