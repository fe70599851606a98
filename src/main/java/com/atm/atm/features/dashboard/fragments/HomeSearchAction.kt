package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity

internal class HomeSearchAction(private val fragment: DashboardFragment) {
    fun onHomeSearchClick() {
        // A search tap opens the offers search; the host must be DashboardActivity.
        fragment.viewModel.publishEvent("button_tap.home_search")
        (fragment.activity as DashboardActivity).viewModel.openHomeSearch()
    }
}
