package app.offers.rewards

import app.offers.model.PartnerOffer

/**
 * (PartnerOffer, String) -> Unit that performs no action
 */
object NoOpPairAction : (PartnerOffer, String) -> Unit {

    /**
     * Shared default so callers may omit the offer click callback.
     */
    override fun invoke(offer: PartnerOffer, value: String) {}
}
