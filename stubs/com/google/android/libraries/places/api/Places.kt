// Stand-in for the Google Places SDK (com.google.android.libraries.places:places is not served and
// its server can't be had): the client answers autocomplete and place lookups on the device, from a
// small set of US towns and the address the user typed.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        initialized = true
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(initialized) { "Places must be initialized first." }
        return PlacesClient()
    }
}
