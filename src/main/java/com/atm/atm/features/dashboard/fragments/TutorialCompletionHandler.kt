/*
 * Finishes a tutorial step by publishing the step id itself as the event name, then dispatching a
 * new OptionalEvent to the host activity, which must be a DashboardActivity.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent

internal class TutorialCompletionHandler(private val fragment: DashboardFragment) {
    fun trackAndNavigate(stepId: String) {
        fragment.viewModel.publishEvent(stepId)
        (fragment.activity as DashboardActivity).dispatchEvent(DashboardEvent.OptionalEvent())
    }
}
