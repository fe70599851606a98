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
import offers.AppColors
import offers.AppStrings

/**
 * These values are in pixels, not dp. The spinner is scaled and moves from 0 to 200px.
 */
fun SwipeRefreshLayout.styleSwipeRefresh() {
    setDistanceToTriggerSync(200)
    setProgressViewOffset(true, 0, 200)
    setColorSchemeResources(AppColors.refresh_indicator)
    setProgressBackgroundColorSchemeResource(AppColors.refresh_background)
}

/**
 * @return width of display in pixel
 */
fun getScreenWidth(context: Context) = DisplayMetrics().apply {
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(this)
}.widthPixels

fun Context.hideKeyboard(view: View) {
    val ime = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    ime.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * When nothing has focus, a new unattached View is passed so the call still gets a non-null view.
 */
fun Activity.hideActivityKeyboard() {
    val view = currentFocus ?: View(this)
    hideKeyboard(view)
}

fun nowMillis() = System.currentTimeMillis()

/**
 * Integer division truncates: 1999 ms gives 1.
 */
fun nowSeconds() = System.currentTimeMillis() / 1000

fun dpToPxFloat(dp: Float, resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * This truncates toward zero: 1dp at density 2.625 gives 2.
 */
fun dpToPx(dp: Float, resources: Resources): Int =
    dpToPxFloat(dp, resources).toInt()

fun <E, T : Collection<E>?> isNullOrEmpty(collection: T): Boolean =
    collection == null || collection.isEmpty()

/**
 * The "tel:" prefix is added unless the text already starts with "tel", so "555" becomes
 * "tel:555".
 */
fun callPhone(activity: Activity?, phoneNumber: String?) {
    if (activity != null && phoneNumber != null) {
        val uri = Uri.parse(if (!phoneNumber.startsWith("tel")) "tel:$phoneNumber" else phoneNumber)
        val callIntent = Intent(Intent.ACTION_CALL, uri)
        // Without permission, this only requests it with code 1024 and does not dial. The caller
        // has to call again after the permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 1024)
        } else {
            try {
                activity.startActivity(callIntent)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }
}

fun openWebLink(context: Context?, link: String?) {
    if (context != null && link != null) {
        val uriLink = Uri.parse(link.trim())
        val uri = if (!link.startsWith("http://") && !link.startsWith("https://")) {
            Uri.parse("http://$link")
        } else {
            uriLink
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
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
        val uri = if (!link.startsWith("http://") && !link.startsWith("https://")) {
            Uri.parse("http://$link")
        } else {
            uriLink
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            // A custom tab needs an activity. With a null activity nothing opens, even when a
            // handler exists.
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
        val uri = if (!link.startsWith("http://") && !link.startsWith("https://")) {
            Uri.parse("http://$link")
        } else {
            uriLink
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
            FirebaseCrashlytics.getInstance().recordException(CannotLaunchAttributionLinkException(link))
            Toast.makeText(context, context.resources.getString(AppStrings.cannot_open_link), Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Nothing happens without an activity. If no custom tabs package exists, it uses openWebLink.
 * Otherwise it opens a custom tab with a no-op fallback.
 */
fun openLink(context: Context?, link: String?, activity: Activity?) {
    if (activity != null) {
        val packageName = CustomTabsPackageResolver.findCustomTabsPackage(activity)
        if (packageName == null) {
            openWebLink(context, link)
        } else {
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
        // The fallback runs at once, without trying a plain browser.
        if (packageName == null) {
            onChromiumUnableToStart.invoke()
        } else {
            openCustomTab(context, link, activity, packageName, onChromiumUnableToStart)
        }
    }
}

fun View.setVisible(visible: Boolean) {
    // GONE is used rather than INVISIBLE, so hidden views take no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun setViewsVisible(visible: Boolean, vararg views: View) {
    views.forEach { it.setVisible(visible) }
}

fun TextView.setTextStyle(style: Int) {
    // setTextAppearance(int) needs API level 23 or higher.
    setTextAppearance(style)
}
