/*
 * Shared PartnerOfferCategory callback; invoke delegates to accept, which discards the category.
 */
package app.offers.rewards

import app.offers.model.PartnerOfferCategory

internal object NoOpStateConsumer : (PartnerOfferCategory) -> Unit {
    fun accept(state: PartnerOfferCategory) = Unit

    override fun invoke(state: PartnerOfferCategory) = accept(state)
}
