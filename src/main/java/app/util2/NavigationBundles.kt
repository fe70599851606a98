package app.util2

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.common.Destination
import app.common.buildUri
import app.common.parseUri

fun clearNavExtra(bundle: Bundle?) {
    // A null bundle or absent key is a no-op; the key must match NavigationIntents.
    if (bundle == null || !bundle.containsKey("intent_extra_atm_nav")) {
        return
    }
    bundle.remove("intent_extra_atm_nav")
}

fun getNavExtra(bundle: Bundle?): Destination? {
    val parcelable: Parcelable? = bundle?.getParcelable("intent_extra_atm_nav")
    if (parcelable == null) {
        return null
    }
    // The stored value is cast to Uri; anything else under this key throws ClassCastException.
    return parseUri(parcelable as Uri)
}

fun putNavExtra(bundle: Bundle?, destination: Destination?) {
    if (bundle == null || destination == null) {
        return
    }
    // Stored as the Uri from buildUri, so getNavExtra can round-trip it through parseUri.
    bundle.putParcelable("intent_extra_atm_nav", buildUri(destination))
}
