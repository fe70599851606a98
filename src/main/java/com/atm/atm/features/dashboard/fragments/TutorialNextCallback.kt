/*
 * Handles the tutorial's next tap. The welcome and account strength ids each publish their own
 * analytics event, and other ids or null publish nothing.
 */
package com.atm.atm.features.dashboard.fragments

import app.tutorial2.TutorialManager

class TutorialNextCallback(private val fragment: DashboardFragment) : (String?) -> Unit {
    override fun invoke(tutorialId: String?) {
        if (tutorialId == "id_welcome") {
            fragment.viewModel.publishEvent("button_tap.tutorial_welcome_next")
        } else if (tutorialId == "id_account_strength") {
            fragment.viewModel.publishEvent("button_tap.tutorial_account_strength_next")
        }
        // This runs for every id, including null, and hands TutorialManager a
        // TutorialTargetCallback for the same fragment.
        TutorialManager.moveToNextStep(TutorialTargetCallback(fragment))
    }
}
