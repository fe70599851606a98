/*
 * Handles the result of the Invest opt-in flow for the dashboard activity. On success it selects
 * the Invest tab and opens a new InvestFragment.
 */
package com.atm.atm.features.dashboard.activities

import app.home.NavTab

import com.atm.atm.features.invest.fragments.InvestFragment

internal class InvestOptInCallback(
    private val activity: DashboardActivity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        onOptInResult(success)
    }

    fun onOptInResult(success: Boolean) {
        // A failed opt-in does nothing; on success the tab is selected before navigating, so the
        // bottom bar already matches the new screen.
        if (success) {
            activity.selectBottomBarOption(NavTab.INVEST)
            activity.navigate(InvestFragment.newInstance())
        }
    }
}
