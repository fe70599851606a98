/*
 * Handles a tap on home favorites by publishing its tap event, then dispatching to the host
 * activity a PayloadOptionalEvent that carries a RewardsDestination with fixed offer and placement
 * ids.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import app.common.Destination

internal class HomeFavoritesAction(private val fragment: DashboardFragment) {
    /**
     * The non-safe cast throws if the host is not a DashboardActivity.
     */
    fun onHomeFavoritesClick() {
        fragment.viewModel.publishEvent("button_tap.home_favorites")
        (fragment.activity as DashboardActivity).dispatchEvent(
            DashboardEvent.PayloadOptionalEvent(
                Destination.RewardsDestination(
                    offerId = "05228610-8d3b-45b1-854d-78660def1449",
                    placementId = "698d8b8d-597a-42af-9714-d88e8d501173",
                ),
            ),
        )
    }
}
