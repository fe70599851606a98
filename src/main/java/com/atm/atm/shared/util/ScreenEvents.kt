package com.atm.atm.shared.util

import analytics.AnalyticsTracker
import android.content.Context

/**
 * Logs a screen view to analytics: the screen's name and the class (the state) it was seen in.
 */
fun Context.sendScreenEvent(screenName: String, screenClass: String) {
    AnalyticsTracker(this).logEvent(
        "screen_view",
        mapOf("screen_name" to screenName, "screen_class" to screenClass),
    )
}
