/*
 * Passes an event name, its attributes and an optional window id unchanged to the fragment view
 * model's publishEvent.
 */
package com.atm.atm.features.dashboard.fragments

internal class EventTracker(private val fragment: DashboardFragment) {
    fun trackEvent(
        name: String,
        attributes: Map<String, String>,
        windowId: String?,
    ) {
        fragment.viewModel.publishEvent(name, attributes, windowId)
    }
}
