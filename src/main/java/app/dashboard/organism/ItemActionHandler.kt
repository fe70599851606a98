package app.dashboard.organism

import app.offers.model.PartnerOffer

/**
 * No-op default for the item tap callback, which receives the [PartnerOffer], its placement ID and category ID.
 */
object ItemActionHandler : (PartnerOffer, String?, String?) -> Unit {
    fun onItemAction(partnerOffer: PartnerOffer, placementId: String?, categoryId: String?) {
    }

    /**
     * Forwards all three arguments unchanged to onItemAction, whose empty body ignores them, null
     * IDs included.
     */
    override fun invoke(partnerOffer: PartnerOffer, placementId: String?, categoryId: String?) {
        onItemAction(partnerOffer, placementId, categoryId)
    }

}
