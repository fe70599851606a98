package app.util2

import android.net.Uri
import app.common.Destination
import app.common.parseUri

/** The app screen that this app navigator link names; null for any other link. */
fun String.getAppDeeplink(): Destination? = parseUri(Uri.parse(trim()))
