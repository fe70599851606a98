/*
 * Wraps a two-argument callback as a no-argument click handler that forwards the stored offer and
 * the category's myPartnerOffers value.
 */
package app.offers.rewards

import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory

class RewardsPortalCategoryItemAction(
    private val onAction: (partnerOffer: PartnerOffer, partnerOfferCategory: String) -> Unit,
    private val offer: PartnerOffer,
    private val category: PartnerOfferCategory
) : () -> Unit {
    override fun invoke() {
        onAction(offer, category.myPartnerOffers)
    }
}
