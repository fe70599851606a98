/*
 * Passes dashboard content unchanged to the fragment's handleLocationEvent, with no tracking or
 * checks.
 */
package com.atm.atm.features.dashboard.fragments

import app.dashboard.content.DashboardContentModel

internal class RewardEventHandler(private val fragment: DashboardFragment) {
    fun forwardEvent(content: DashboardContentModel) {
        fragment.handleLocationEvent(content)
    }
}
