/*
 * Opens a URI in a Custom Tab, pinning the browser package when one is given; isBound is set
 * before launching, so it stays true even if launching fails.
 */
package customtabs

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object CustomTabLauncher {

    fun launch(
        context: Context,
        intent: CustomTabsIntent,
        uri: Uri,
        packageName: String?
    ) {
        CustomTabsPackageResolver.isBound = true
        packageName?.let {
            intent.intent.setPackage(it)
        }

        intent.launchUrl(context, uri)
    }

}
