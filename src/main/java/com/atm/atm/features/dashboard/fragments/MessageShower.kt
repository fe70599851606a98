/*
 * Shows a message by opening the host activity's default rewards portal with that message and a
 * null first argument.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity

internal class MessageShower(private val fragment: DashboardFragment) {
    fun showMessage(message: String) {
        (fragment.activity as? DashboardActivity)?.openRewardsPortalDefault(null, message = message)
    }
}
