/*
 * Lets one call through per interval: isThrottled returns true within intervalMillis of the last
 * accepted call and false otherwise.
 */
package app.ui.util

import android.os.SystemClock

class ThrottleGate(
    private val intervalMillis: Long = 500L,
) {
    private var lastTriggerTime = 0L

    fun isThrottled(): Boolean {
        if (SystemClock.elapsedRealtime() - lastTriggerTime < intervalMillis) {
            return true
        }
        lastTriggerTime = SystemClock.elapsedRealtime()
        return false
    }

    companion object
}
