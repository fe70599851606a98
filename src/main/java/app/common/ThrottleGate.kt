/*
 * isThrottled returns true within intervalMillis of the last unthrottled call, and only an
 * unthrottled call restarts that window.
 */
package app.common

import android.os.SystemClock

class ThrottleGate(private val intervalMillis: Long = 500) {
    private var lastTimeMillis = 0L

    fun isThrottled(): Boolean {
        val now = SystemClock.elapsedRealtime()
        return if (now - lastTimeMillis < intervalMillis) {
            true
        } else {
            lastTimeMillis = SystemClock.elapsedRealtime()
            false
        }
    }

    companion object
}
