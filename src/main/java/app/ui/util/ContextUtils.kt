package app.ui.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atm.sdk.offers.activities.WebViewActivity
import com.atm.sdk.shared.util.CannotLaunchAttributionLinkException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import customtabs.CustomTabLauncher
import customtabs.CustomTabsPackageResolver
import offers.R


fun openWebLink(context: Context?, link: String?) {
    if (context != null && link != null) {
        val uriLink = Uri.parse(link.trim())
        val uri = if (!link.trim().startsWith("http://") && !link.trim().startsWith("https://")) {
            Uri.parse("http://$link")
        } else {
            uriLink
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
            // The in-app web view receives the link as given, not the normalized uri.
            WebViewActivity.start(context, link)
        }
    }
}

fun openCustomTab(
    context: Context?,
    link: String?,
    activity: Activity?,
    packageName: String,
    onChromiumUnableToStart: (() -> Unit)?,
) {
    if (context != null && link != null) {
        val uriLink = Uri.parse(link.trim())
        val uri = if (!link.trim().startsWith("http://") && !link.trim().startsWith("https://")) {
            Uri.parse("http://$link")
        } else {
            uriLink
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        // The resolve check uses a plain view intent, but the launch goes through a custom tab
        // with the given package.
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            // With a null activity nothing launches and the callback is not invoked.
            if (activity != null) {
                CustomTabsPackageResolver.allowUpdating(true)
                CustomTabLauncher.launch(activity, customTabsIntent, uri, packageName)
            }
        } else {
            onChromiumUnableToStart?.invoke()
        }
    }
}

fun openLinkOrReport(context: Context?, link: String?) {
    if (context != null && link != null) {
        val uriLink = Uri.parse(link.trim())
        val uri = if (!link.trim().startsWith("http://") && !link.trim().startsWith("https://")) {
            Uri.parse("http://$link")
        } else {
            uriLink
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
            // Records the failure and tells the user instead of opening anything.
            FirebaseCrashlytics.getInstance().recordException(CannotLaunchAttributionLinkException(link))
            Toast.makeText(context, context.resources.getString(R.string.cannot_open_link), Toast.LENGTH_LONG).show()
        }
    }
}

fun openLink(context: Context?, link: String?, activity: Activity?) {
    // A null activity makes this do nothing, even with a valid context and link.
    if (activity != null) {
        val packageName = CustomTabsPackageResolver.findCustomTabsPackage(activity)
        if (packageName == null) {
            openWebLink(context, link)
        } else {
            // Because the callback is empty, a link that no app can open is silently dropped.
            openCustomTab(context, link, activity, packageName) {}
        }
    }
}

fun openLinkOrFallback(
    context: Context?,
    link: String?,
    activity: Activity?,
    onChromiumUnableToStart: () -> Unit,
) {
    if (activity != null) {
        val packageName = CustomTabsPackageResolver.findCustomTabsPackage(activity)
        if (packageName == null) {
            // With no custom-tabs package, the caller's fallback runs and the link is not opened
            // here.
            onChromiumUnableToStart.invoke()
        } else {
            openCustomTab(context, link, activity, packageName, onChromiumUnableToStart)
        }
    }
}

/** Lets the return from this custom tab report its exit (the ready flag; reset() clears it). */
private fun CustomTabsPackageResolver.allowUpdating(allow: Boolean) {
    isReady = allow
}
