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
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import offers.R

/**
 * These values are in pixels, not dp. The spinner is scaled and moves from 0 to 200px.
 */
fun SwipeRefreshLayout.styleSwipeRefreshLayout() {
    setDistanceToTriggerSync(200)
    setProgressViewOffset(true, 0, 200)
    setColorSchemeResources(R.color.refresh_indicator)
    setProgressBackgroundColorSchemeResource(R.color.refresh_background)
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

fun dpToPx(dp: Int, resources: Resources): Int = dpToPx(dp.toFloat(), resources)

fun Number.dpToPx(resources: Resources): Int = dpToPx(toFloat(), resources)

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
