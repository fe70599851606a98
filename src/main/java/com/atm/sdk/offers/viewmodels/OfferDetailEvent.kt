/*
 * Single event carrying the PartnerOffer whose detail is to be shown.
 */
package com.atm.sdk.offers.viewmodels

import app.offers.model.PartnerOffer

sealed class OfferDetailEvent {
    class OfferDetailShown(val partnerOffer: PartnerOffer): OfferDetailEvent()
}
