/*
 * Receives the Adjoe SDK's initialisation callbacks for the dashboard activity. On success it
 * tells the activity's event view model. It then opens the Adjoe offerwall if an Adjoe offer
 * config is waiting. Errors go to Crashlytics wrapped in AdjoeInitError.
 */
package com.atm.atm.features.dashboard.activities

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.adjoe.sdk.AdjoeInitialisationListener

class AdjoeInitListener internal constructor(
    private val activity: DashboardActivity
) : AdjoeInitialisationListener {

    override fun onInitialisationFinished() {
        activity.eventPublisherViewModel.onAdjoeInitialized()

        // A pending config opens the offerwall only when its provider is "adjoe". It is set to
        // null before the wall opens, so a later callback cannot open the same placement again.
        activity.offerConfig?.run {
            if (provider == "adjoe") {
                val id = placementId
                activity.offerConfig = null
                activity.openAdjoeOfferwall(placementId = id)
            }
        }
    }

    override fun onInitialisationError(e: Exception?) {
        // A null exception is dropped without being recorded.
        e?.let { FirebaseCrashlytics.getInstance().recordException(AdjoeInitError(it)) }
    }
}
