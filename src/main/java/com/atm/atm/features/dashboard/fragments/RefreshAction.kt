/*
 * Refreshes the dashboard by running the fragment's resume actions again.
 */
package com.atm.atm.features.dashboard.fragments

internal class RefreshAction(private val fragment: DashboardFragment) {
    fun refreshDashboard() = fragment.runResumeActions()
}
