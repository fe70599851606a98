/*
 * Offer events; Dismissed is an object, so it carries no data and every emission is the same
 * instance.
 */
package com.atm.sdk.offers.viewmodels

import app.offers.model.PartnerOffer

sealed class OfferEvent {
    class FlagChanged(val flag: Boolean) : OfferEvent()
    class PartnerOfferSelected(val partnerOffer: PartnerOffer) : OfferEvent()
    object Dismissed: OfferEvent()
}
