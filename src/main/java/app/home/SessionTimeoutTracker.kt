package app.home

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.saveBooleanPreference
import java.util.Calendar

/**
 * Only the first resume after the app goes to the background (no activity left started) is
 * measured, and each check only raises a preference flag here, never clears it.
 */
class SessionTimeoutTracker(private val appContext: Context) : Application.ActivityLifecycleCallbacks {
    /**
     * Starts at construction time, so the first resume measures from when this tracker was made.
     */
    private var backgroundedAt = Calendar.getInstance().timeInMillis

    private var resumedAt = Calendar.getInstance().timeInMillis
    private var resumeHandled = false
    private var startedCount = 0
    private var sessionTimeoutMillis: Long? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // Only a stop that leaves no activity started re-arms this, so the next resume of any
        // activity is compared with that stop.
        if (!resumeHandled) {
            resumeHandled = true
            resumedAt = Calendar.getInstance().timeInMillis
            // Time spent in the background decides which re-authentication flags are raised
            val backgrounedInMillis = resumedAt - backgroundedAt
            // 30000 ms is 30 seconds; the next check uses 300000 ms, which is 5 minutes.
            if (backgrounedInMillis > 30000) {
                saveBooleanPreference(
                    context = appContext,
                    key = "data_vault_can_show_device_auth",
                    value = true
                )
            }

            if (backgrounedInMillis > 300000) {
                saveBooleanPreference(
                    context = appContext,
                    key = "app_can_show_device_auth",
                    value = true
                )
            }

            // Falls back to 600000 ms (10 minutes) until setSessionTimeout has been called.
            val sessionTimeoutMillis = sessionTimeoutMillis ?: 600000L
            if (backgrounedInMillis > sessionTimeoutMillis) {
                saveBooleanPreference(context = appContext, key = "is_new_session", value = true)
            }

            if (activity is LandingActivity && getBooleanPreference(
                    appContext,
                    "is_navigating_to_google_play_store",
                    false
                )
            ) {
                // Cleared before opening the splash so it fires only once per trip to the store.
                saveBooleanPreference(appContext, "is_navigating_to_google_play_store", value = false)
                activity.openSplash()
            }

        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount > 0) return
        resumeHandled = false
        backgroundedAt = Calendar.getInstance().timeInMillis
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Takes seconds, so 90 becomes 90000 ms; null restores the 600000 ms default.
     */
    fun setSessionTimeout(timeout: Long?) {
        sessionTimeoutMillis = when {
            timeout != null -> timeout.times(1000)
            else -> 600000
        }
    }

    companion object
}
