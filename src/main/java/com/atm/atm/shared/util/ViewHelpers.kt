package com.atm.atm.shared.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.ui.util.hideActivityKeyboard
import app.ui.util.hideKeyboard
import app.ui.util.setViewsVisible

/**
 * Hides the soft keyboard that [view]'s window shows; nothing happens without a context or view.
 */
fun hideKeyboardIfShown(context: Context?, view: View?) {
    if (view != null) context?.hideKeyboard(view)
}

@JvmName("hideKeyboardIfShownFrom")
fun Context?.hideKeyboardIfShown(view: View?) = hideKeyboardIfShown(this, view)

fun Activity.hideKeyboardFromActivity() = hideActivityKeyboard()

fun hideKeyboardFromView(view: View) = view.context.hideKeyboard(view)

fun hideKeyboardFromFragment(fragment: Fragment) {
    fragment.activity?.hideActivityKeyboard()
}

/**
 * Shows (VISIBLE) or hides (GONE) every given view; null views are skipped.
 */
fun setVisibilityAll(visible: Boolean, vararg views: View?) = setViewsVisible(visible, *views.filterNotNull().toTypedArray())

/**
 * @return height of display in pixel, 0 without a context
 */
fun Context?.getScreenHeight(): Int = this?.let {
    DisplayMetrics().apply {
        (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(this)
    }.heightPixels
} ?: 0

/**
 * The text read as HTML (links, bold, line breaks).
 */
@JvmName("toSpannedText")
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun toSpanned(text: String): Spanned = text.toSpanned()

/**
 * Opens [url] in the browser; nothing happens without a context or URL.
 */
fun openLinkInBrowser(context: Context?, url: String?) {
    if (context != null && url != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

@JvmName("openLinkInBrowserFrom")
fun Context?.openLinkInBrowser(url: String?) = openLinkInBrowser(this, url)
