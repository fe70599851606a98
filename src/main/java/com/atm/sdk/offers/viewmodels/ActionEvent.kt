/*
 * Sealed set of user actions a view model can emit; a when over ActionEvent must cover all five
 * subclasses or add an else branch.
 */
package com.atm.sdk.offers.viewmodels

import app.offers.model.PartnerOffer

sealed class ActionEvent {
    class FlagSet(private val enabled: Boolean) : ActionEvent()
    class PartnerOfferOpened(val partnerOffer: PartnerOffer) : ActionEvent()
    class FlagCleared(val flag: Boolean) : ActionEvent()
    class CallRequested(val phoneNumber: String) : ActionEvent()
    class UrlOpened(val url: String, private val inExternalBrowser: Boolean = false) : ActionEvent()
}
