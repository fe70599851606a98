/*
 * Describes which offers a screen should show: one partner offer, a capped category list, every
 * offer, or none.
 */
package app.offers

import app.offers.model.PartnerOffer
import com.atm.sdk.shared.models.PartnerOfferTag

sealed class OfferFilter {

    class PartnerOfferFilter(
        val partnerOffer: PartnerOffer,
        val tag: PartnerOfferTag?
    ) : OfferFilter()

    /**
     * With no limit given, at most 7 offers are used.
     */
    class CategoryFilter(
        val categoryId: String,
        val limit: Int = 7,
        val title: String? = null,
        val tag: PartnerOfferTag? = null
    ) : OfferFilter()

    object AllOffersFilter : OfferFilter()

    object NoOffersFilter : OfferFilter()

}
