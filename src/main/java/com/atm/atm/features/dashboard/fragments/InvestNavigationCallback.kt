/*
 * A callback that, when passed true, takes the fragment's DashboardActivity to a new
 * InvestIntroTourFragment. When passed false, it does nothing.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.fragments.InvestIntroTourFragment

class InvestNavigationCallback(private val fragment: DashboardFragment) : (Boolean) -> Unit {
    override fun invoke(canAdvance: Boolean) {
        if (canAdvance) {
            (fragment.activity as DashboardActivity).navigate(InvestIntroTourFragment.newInstance())
        }
    }
}
