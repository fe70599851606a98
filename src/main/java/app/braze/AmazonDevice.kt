package app.braze

import android.os.Build

object AmazonDevice {
    /**
     * Read once, on first access; the match is exact and case-sensitive.
     */
    private val isAmazon = Build.MANUFACTURER == "Amazon"

    /**
     * Returns `true` if the app is running on an Amazon device.
     *
     * @return `true` if the app is running on an Amazon device, `false` otherwise.
     */
    @JvmStatic
    fun isAmazonDevice(): Boolean {
        return isAmazon
    }
}
