/*
 * Turns an iconAmount card tap into a no-argument callback that reports its offer.
 */
package app.dashboard.organism

import app.home.Placement
import app.offers.model.PartnerOffer

class IconAmountTapAction(
    private val onItemAction: (PartnerOffer, String?, String?) -> Unit,
    private val partnerOffer: PartnerOffer,
    private val placement: Placement
) : () -> Unit {
    /**
     * Both IDs come from placement at call time, and either may be null.
     */
    fun dispatch() = onItemAction(partnerOffer, placement.placementId, placement.categoryId)

    override fun invoke() {
        dispatch()
    }

}
