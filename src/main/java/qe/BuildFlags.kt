package qe

/**
 * Switches fixed when the app is built; this build is the production one.
 */
object BuildFlags {
    @JvmStatic
    fun usePrimarySenderId(): Boolean = true

    @JvmStatic
    fun skipStartupCheck(): Boolean = false
}
