/*
 * Picks which installed browser should host a Custom Tab and holds process-wide flags that
 * launching and resetting change. findCustomTabsPackage lists every activity that opens a generic
 * web link, keeps those whose package also answers the Custom Tabs service action, then chooses by
 * fixed priority, with hasSpecializedHandler deciding whether the default handler is eligible. The
 * mutable fields live in a singleton and are shared: CustomTabLauncher.launch sets isBound, and
 * reset returns every field to its initial value.
 */
package customtabs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.atm.sdk.shared.util.custom_tab.CustomTabRuntimeException
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CustomTabsPackageResolver {

    var timestamp: Long? = null
    var isReady: Boolean = false
    var isBound: Boolean = false
    /**
     * Code outside the object can change only the map's contents, because the setter is private.
     */
    var cache: MutableMap<String, String> = mutableMapOf()
        private set

    fun findCustomTabsPackage(context: Context): String? {
        val packageManager = context.packageManager

        // A generic web URL, so that matching finds apps that handle web links in general.
        val activityIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

        val defaultViewHandlerInfo =
            packageManager.resolveActivity(activityIntent, 0)

        var defaultViewHandlerPackageName: String? = null

        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName =
                defaultViewHandlerInfo.activityInfo?.packageName
        }

        val resolvedActivityList = packageManager.queryIntentActivities(
            activityIntent,
            0
        )

        val packagesSupportingCustomTabs = mutableListOf<String>()

        // A browser counts only if its own package resolves a service for the Custom Tabs action;
        // setPackage limits the service lookup to that package.
        resolvedActivityList.forEach { info ->
            val serviceIntent = Intent().apply {
                action = "android.support.customtabs.action.CustomTabsService"
                setPackage(info.activityInfo.packageName)
            }

            val custom = packageManager.resolveService(serviceIntent, 0)
            if (custom != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // No supporting package gives null and exactly one gives that package. Otherwise the
        // default handler wins if it is non-empty, supports tabs and no app claims a specific host
        // and path. After that come Chrome stable, beta, dev and the local build, in that order.
        // For example, [com.chrome.beta, com.android.chrome] with an ineligible default gives
        // com.android.chrome. TextUtils.isEmpty treats a null default as empty.
        val result: String? = when {
            packagesSupportingCustomTabs.isEmpty() -> null
            packagesSupportingCustomTabs.size == 1 -> packagesSupportingCustomTabs[0]
            (!TextUtils.isEmpty(defaultViewHandlerPackageName) &&
                    !hasSpecializedHandler(context, activityIntent) &&
                    packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) -> defaultViewHandlerPackageName

            // Several supporting browsers with no eligible default and no Chrome variant among
            // them still yield null.
            packagesSupportingCustomTabs.contains("com.android.chrome") -> "com.android.chrome"
            packagesSupportingCustomTabs.contains("com.chrome.beta") -> "com.chrome.beta"
            packagesSupportingCustomTabs.contains("com.chrome.dev") -> "com.chrome.dev"
            packagesSupportingCustomTabs.contains("com.google.android.apps.chrome") -> "com.google.android.apps.chrome"
            else -> null
        }

        return result
    }

    fun hasSpecializedHandler(
        context: Context,
        intent: Intent
    ): Boolean {
        try {
            // GET_RESOLVED_FILTER fills resolveInfo.filter; without it every filter is null, the
            // loop skips every handler and the method returns false.
            val handlers =
                context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER
                )

            if (handlers.size == 0) {
                return false
            }

            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter

                if (filter == null) continue

                // A handler counts as specialized only when its filter names both at least one
                // data authority and at least one data path.
                if (filter.countDataAuthorities() == 0 ||
                    filter.countDataPaths() == 0
                ) continue

                if (resolveInfo.activityInfo == null) continue

                return true
            }
        } catch (e: RuntimeException) {
            // A failure is reported to Crashlytics with a fallback message when none is given, and
            // then treated as no specialized handler.
            FirebaseCrashlytics.getInstance().recordException(
                CustomTabRuntimeException(
                    e.localizedMessage ?: "Runtime exception while getting specialized handlers"
                )
            )
        }

        return false
    }

    fun reset() {
        isBound = false
        isReady = false
        timestamp = null
        // clear() empties the same map instance, so anyone holding the cache reference also sees
        // it empty.
        cache.clear()
    }

}
