/*
 * Handles the tutorial's skip tap. It publishes a skip event only for the three ids listed, and
 * other ids or null publish nothing. For any id, it then marks the tutorial inactive in
 * TutorialManager and asks DashboardActivity's view model to skip the tutorial.
 */
package com.atm.atm.features.dashboard.fragments

import app.tutorial2.TutorialManager
import com.atm.atm.features.dashboard.activities.DashboardActivity

class TutorialSkipCallback(private val fragment: DashboardFragment) : (String?) -> Unit {
    override fun invoke(tutorialId: String?) {
        when (tutorialId) {
            "id_earn_money" -> fragment.viewModel.publishEvent("button_tap.tutorial_earn_money_skip")
            "id_welcome" -> fragment.viewModel.publishEvent("button_tap.tutorial_welcome_skip")
            "id_account_strength" -> fragment.viewModel.publishEvent("button_tap.tutorial_account_strength_skip")
        }
        TutorialManager.tutorialActive.value = false
        (fragment.activity as? DashboardActivity)?.viewModel?.skipTutorial()
    }
}
