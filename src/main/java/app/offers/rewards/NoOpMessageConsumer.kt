/*
 * Callback for a partner offer and optional message; invoke delegates to accept, which ignores
 * both.
 */
package app.offers.rewards

import app.offers.model.PartnerOffer

internal object NoOpMessageConsumer : (PartnerOffer, String?) -> Unit {
    fun accept(partnerOffer: PartnerOffer, message: String?) = Unit

    override fun invoke(partnerOffer: PartnerOffer, message: String?) = accept(partnerOffer, message)
}
