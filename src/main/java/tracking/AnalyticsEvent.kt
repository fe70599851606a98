package tracking

import analytics.AnalyticsTracker
import android.content.Context

/**
 * One named analytics event, logged through the app's analytics tracker.
 */
class AnalyticsEvent(val name: String) {

    fun logEvent(context: Context) {
        AnalyticsTracker(context).logEvent(name)
    }
}
