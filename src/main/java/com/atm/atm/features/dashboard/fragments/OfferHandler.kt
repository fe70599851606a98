/*
 * Opens surveys for a placement through the host activity's view model, and skips silently when
 * the host or its view model is absent.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity
import app.home.PlacementType

internal class OfferHandler(private val fragment: DashboardFragment) {
    fun openDeal(placement: PlacementType) {
        (fragment.activity as? DashboardActivity)?.viewModel?.openSurveys(placement)
    }
}
