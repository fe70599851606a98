package testing

import android.os.Build

/**
 * Tells whether the app runs on a test host (Robolectric) instead of a device.
 */
object TestEnvironment {
    @JvmStatic
    fun isRunningInTest(): Boolean = Build.FINGERPRINT == "robolectric"
}
