package app.util2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.common.Destination
import app.common.buildUri
import app.common.parseUri

fun Intent?.resetIntent() {
    // A null intent is a no-op; otherwise extras, including the nav extra, action, data and
    // flags are all cleared.
    if (this != null) {
        replaceExtras(Bundle())
        setAction("")
        setData(null)
        setFlags(0)
    }
}

fun Intent?.getNavExtra(): Destination? {
    // Unlike the Bundle variant, parseUri is called even when the intent or extra is null, and
    // then receives null.
    return parseUri(this?.getParcelableExtra<Uri>("intent_extra_atm_nav"))
}

fun Intent?.putNavExtra(destination: Destination?) {
    if (this == null || destination == null) {
        return
    }
    // Same key as NavigationBundles, so either helper reads what the other wrote.
    putExtra("intent_extra_atm_nav", buildUri(destination))
}
