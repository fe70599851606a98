/*
 * Callback for a tag and its selected flag; invoke delegates to accept, which ignores both.
 */
package app.offers.rewards

import com.atm.sdk.shared.models.PartnerOfferTag

internal object NoOpTagConsumer : (PartnerOfferTag, Boolean) -> Unit {
    fun accept(tag: PartnerOfferTag, selected: Boolean) = Unit

    override fun invoke(tag: PartnerOfferTag, selected: Boolean) = accept(tag, selected)
}
