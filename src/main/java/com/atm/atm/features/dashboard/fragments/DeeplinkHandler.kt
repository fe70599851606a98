/*
 * Forwards a non-null deeplink string from the dashboard fragment to its host DashboardActivity,
 * and does nothing when either is missing.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity

internal class DeeplinkHandler(private val fragment: DashboardFragment) {
    fun onDeeplinkClicked(deeplink: String?) {
        deeplink?.let {
            val dashboardActivity = fragment.activity as? DashboardActivity
            dashboardActivity?.openDeepLink(it)
        }
    }
}
