/*
 * Handles a tap on the home balance by first recording the tap event and then sending
 * CancelledEvent to the host activity.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent

internal class HomeBalanceAction(private val fragment: DashboardFragment) {
    /**
     * The fragment must be attached to a DashboardActivity, because the plain cast throws
     * otherwise, after the event is already published.
     */
    fun onHomeBalanceClick() {
        fragment.viewModel.publishEvent("button_tap.home_balance")
        (fragment.activity as DashboardActivity).dispatchEvent(DashboardEvent.CancelledEvent)
    }
}
