/*
 * Starts the SDK unless startup reports ready, initializing it first only when no setup is needed.
 */
package app.common

import android.content.Context
import sdk.SdkManager
import startup.StartupState

object StartupChecker {
    fun ensureReady(context: Context) {
        if (StartupState.isReady()) {
            return
        }
        if (!StartupState.needsSetup()) {
            SdkManager.initialize()
        }
        SdkManager.start(context)
    }
}
