/*
 * Logs Firebase Analytics events: an action name and optional string map become a Bundle, with
 * each dot in the name, keys and values turned into an underscore, so "home.open" is logged as
 * "home_open".
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(
    val context: Context,
) {
    /**
     * Created on first use, so building the tracker does not touch Firebase.
     */
    private val analytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private fun sendEvent(
        action: String?,
        data: Map<String, String>?,
    ) {
        val bundle =
            Bundle().apply {
                data?.entries?.forEach { (key, value) ->
                    putString(key.replace('.', '_'), value.replace('.', '_'))
                }
            }

        action?.let {
            analytics.logEvent(
                it.replace('.', '_'),
                bundle,
            )
        }
    }

    fun setUserId(userId: String?) {
        analytics.setUserId(userId)
    }

    fun logEvent(
        action: String,
        data: Map<String, String>? = null,
    ) {
        sendEvent(action, data)
    }
}
