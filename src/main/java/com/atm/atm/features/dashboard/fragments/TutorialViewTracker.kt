/*
 * Maps the three known tutorial step ids to their screen-view events and publishes the match. Null
 * or unknown ids publish nothing and return Unit.
 */
package com.atm.atm.features.dashboard.fragments

internal class TutorialViewTracker(private val fragment: DashboardFragment) {
    fun trackTutorialView(stepId: String?) = when (stepId) {
        "id_welcome" -> fragment.viewModel.publishEvent("screen_view.tutorial_atm_welcome")
        "id_account_strength" -> fragment.viewModel.publishEvent("screen_view.tutorial_account_strength")
        "id_earn_money" -> fragment.viewModel.publishEvent("screen_view.tutorial_earn_money")
        else -> Unit
    }
}
