/*
 * Visibility events: either a plain on/off flag, or a highlight state that pairs one PartnerOffer
 * with a Boolean.
 */
package com.atm.sdk.offers.viewmodels

import app.offers.model.PartnerOffer

sealed class VisibilityEvent {
    class VisibilityChanged(val flag: Boolean) : VisibilityEvent()
    class HighlightedOffer(val partnerOffer: PartnerOffer, val highlighted: Boolean): VisibilityEvent()
}
