/*
 * Reads mcid and mcsid tracking values from an incoming deep-link Uri, caches them in
 * DataWarehouseInterceptor and persists them as preferences.
 */
package app.util2

import android.content.Context
import android.net.Uri
import app.networking.interceptors.DataWarehouseInterceptor
import com.atm.atm.shared.util.removePreference
import com.atm.atm.shared.util.saveStringPreference
import java.util.Locale

fun saveTrackingParams(data: Uri?, context: Context) {
    // A nested link parameter takes priority: its own mcid is used, otherwise the top-level one.
    // The whole link value is lowercased before parsing, so a nested mcid of AB is stored as ab.
    var mcid = data.getLowerQueryParam("link")?.let { Uri.parse(it)?.getQueryParameter("mcid") }
        ?: data.getLowerQueryParam("mcid")

    var mcsid = data.getLowerQueryParam("link")?.let { Uri.parse(it)?.getQueryParameter("mcsid") }
        ?: data.getLowerQueryParam("mcsid")

    // Whichever value is present is saved and the missing one is cleared; when neither is present,
    // the cached and saved values stay untouched.
    if (mcid != null && mcsid != null) {
        DataWarehouseInterceptor.setCachedMcid(mcid)
        DataWarehouseInterceptor.setCachedMcsid(mcsid)
        context.saveStringPreference("MCID_SAVED", mcid, true)
        context.saveStringPreference("MCSID_SAVED", mcsid, true)
    } else if (mcid != null && mcsid == null) {
        DataWarehouseInterceptor.setCachedMcid(mcid)
        DataWarehouseInterceptor.setCachedMcsid(null)
        context.saveStringPreference("MCID_SAVED", mcid, true)
        context.removePreference("MCSID_SAVED", true)
    } else if (mcid == null && mcsid != null) {
        DataWarehouseInterceptor.setCachedMcid(null)
        DataWarehouseInterceptor.setCachedMcsid(mcsid)
        context.removePreference("MCID_SAVED", true)
        context.saveStringPreference("MCSID_SAVED", mcsid, true)
    }
}

/**
 * A null Uri or a missing key gives null, and found values are lowercased using the default
 * locale.
 */
fun Uri?.getLowerQueryParam(key: String) =
    this?.getQueryParameter(key)?.lowercase(Locale.getDefault())
