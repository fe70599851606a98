/*
 * Reports a tutorial step id as complete to DashboardActivity's view model. It does nothing when
 * the fragment's activity is absent or of another type.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity

class TutorialTargetCallback(private val fragment: DashboardFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        (fragment.activity as? DashboardActivity)?.viewModel?.setTutorialStepComplete(id)
    }
}
