package com.atm.atm.shared.util

import android.app.Activity
import android.content.Context
import app.ui.util.openLink

/**
 * Opens a link in a custom tab when a custom tabs browser is there, else as a web link
 * (app.ui.util.openLink).
 */
fun openLinkPreferCustomTab(context: Context?, link: String?, activity: Activity?) = openLink(context, link, activity)

@JvmName("openLinkPreferCustomTabFrom")
fun Context?.openLinkPreferCustomTab(link: String?, activity: Activity?) = openLink(this, link, activity)
