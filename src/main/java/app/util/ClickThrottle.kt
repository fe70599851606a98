package app.util

import android.os.SystemClock

/**
 * A utility class to throttle click events, preventing rapid repeated clicks.
 *
 * @property throttleMillis The minimum time in milliseconds between allowed clicks.
 */
class ClickThrottle(
    private val throttleMillis: Long = 500
) {
    private var lastTime = 0L

    /**
     * Returns true if called again within [throttleMillis] of the last allowed call;
     * otherwise records the current time and returns false.
     */
    fun isThrottled(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Blocked calls leave lastTime unchanged: with 500 ms and an allowed call at 1000, calls
        // until 1499 are throttled.
        if (now - lastTime < throttleMillis) {
            return true
        }
        lastTime = SystemClock.elapsedRealtime()
        return false
    }

    companion object
}
