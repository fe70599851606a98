/*
 * Handles a tap on home notifications by publishing its tap event and then dispatching SkipEvent
 * to the host DashboardActivity.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent

internal class HomeNotificationsAction(private val fragment: DashboardFragment) {
    /**
     * The plain cast throws when there is no DashboardActivity host.
     */
    fun onHomeNotificationsClick() {
        fragment.viewModel.publishEvent("button_tap.home_notifications")
        (fragment.activity as DashboardActivity).dispatchEvent(DashboardEvent.SkipEvent)
    }
}
