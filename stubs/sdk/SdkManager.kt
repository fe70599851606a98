// Stand-in for the tracking SDK's entry point that ATMApplication.initTracking starts through
// app.common.StartupChecker (a third-party SDK, not served): it keeps whether it was initialized and started.
package sdk

import android.content.Context

object SdkManager {
    var initialized = false
        private set
    var started = false
        private set

    fun initialize() {
        initialized = true
    }

    fun start(context: Context) {
        started = true
    }
}
