/*
 * Handles a tap on a partner offer. It builds tracking attributes and publishes the earn-more
 * event with the offer, partner and served impression ids, then navigates. Offers flagged to skip
 * details go straight to their CTA URL through handleBrazeClick, while all others open the rewards
 * screen through an app deeplink.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity
import app.offers.model.PartnerOffer

internal class PartnerOfferHandler(private val fragment: DashboardFragment) {
    fun onPartnerOfferClick(
        partnerOffer: PartnerOffer,
        placementId: String?,
        categoryId: String?,
    ) {
        // matched holds the accepted flag as text, such as "true", while offer_type is always
        // Deal.
        val trackData =
            mutableMapOf(
                "matched" to partnerOffer.myResponse.isAccepted.toString(),
                "offer_type" to "Deal",
                "partner_name" to partnerOffer.partner.name,
            ).apply {
                // category_id is added only when it is given, so a null category leaves exactly
                // three keys.
                categoryId?.let { put("category_id", it) }
            }
        fragment.viewModel.publishEvent(
            "button_tap.earn_more_offer",
            trackData,
            partnerOffer.id,
            partnerId = partnerOffer.partner.id,
            servedImpressionId = partnerOffer.servedImpressionId,
        )
        // Publishing happens first, so the tap is recorded whichever branch runs and even without
        // a host activity.
        if (partnerOffer.skipOfferDetails) {
            val deeplink = partnerOffer.details.ctaUrl
            val dashboardActivity = fragment.activity as? DashboardActivity
            dashboardActivity?.handleBrazeClick(deeplink, partnerOffer.ctaClickBehavior)
        } else {
            // The deeplink is built from the offer id and placementId. For example, offer 42 with
            // placement p1 gives ...offer_id=42&placement_id=p1.
            val deeplink =
                "atmapp://app_navigator/?nav=rewards&offer_id=${partnerOffer.id}&placement_id=$placementId"
            (fragment.activity as? DashboardActivity)?.openDeepLink(deeplink)
        }
    }
}
