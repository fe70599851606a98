/*
 * Handles a selected tutorial step. Two known step ids each publish their own tap event and
 * dispatch a dashboard event. After that, every step is marked complete in the activity view
 * model, TutorialManager is flagged pending and the step is hidden.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import app.calrotra.completedCount as countCompleted
import app.tutorial2.TutorialManager

internal class TutorialTaskHandler(private val fragment: DashboardFragment) {
    fun onTutorialTaskSelected(stepId: String) {
        // Any other step id publishes nothing and dispatches no event, but it still reaches the
        // completion calls below.
        if (stepId == "id_earn_money") {
            fragment.viewModel.publishEvent("button_tap.home_bundled_brand_match", mapOf("is_tutorial" to "true"))
            (fragment.activity as? DashboardActivity)?.dispatchEvent(DashboardEvent.RefreshEvent)
        } else if (stepId == "id_account_strength") {
            // The deeplink and feature attributes are always present.
            val attrs =
                mutableMapOf(
                    "deeplink" to "atmapp://app_navigator/?nav=account_strength",
                    "feature" to "account_strength",
                ).apply {
                    (fragment.activity as? DashboardActivity)?.viewModel?.offers?.let { rewardItems ->
                        put("completed_tasks", rewardItems.countCompleted().toString())
                        // The task counts are added only when the activity's offers are available.
                        // For example, if countCompleted gives 2 on a list of 5, this adds
                        // completed_tasks 2 and total_tasks 5.
                        put("total_tasks", rewardItems.size.toString())
                    }
                }
            fragment.viewModel.publishEvent("button_tap.internal_feature", attrs)
            (fragment.activity as? DashboardActivity)?.dispatchEvent(DashboardEvent.DismissedEvent)
        }
        (fragment.activity as? DashboardActivity)?.viewModel?.setTutorialStepComplete(stepId)
        // pending is set before hideStep, so the flag is already true when the step is hidden.
        TutorialManager.pending = true
        TutorialManager.hideStep()
    }
}
