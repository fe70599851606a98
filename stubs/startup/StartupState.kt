// Stand-in for the tracking SDK's start state (a third-party SDK, not served; see sdk.SdkManager): ready once
// started; no setup step exists in this stand-in, so none is needed.
package startup

import sdk.SdkManager

object StartupState {
    fun isReady(): Boolean = SdkManager.started

    fun needsSetup(): Boolean = false
}
