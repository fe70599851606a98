/*
 * Receives broadcasts that carry either an error message or an analytics event name. Errors go to
 * Firebase Crashlytics, and events go to Braze as custom events, reached through the Activity the
 * receiver was built with. When both extras are present, only the error is handled.
 */
package app.common.viewmodel

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.atm.atm.shared.ui.base.ATMOffersError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONArray
import org.json.JSONObject

class AnalyticsEventReceiver(
    private val activity: Activity
) : BroadcastReceiver() {

    /**
     * Recursively converts a JSON object into a map. Nested objects become maps and
     * JSONObject.NULL becomes null. An array is keyed by element index, wrapped in a JSONObject,
     * converted, and its values taken as a list, so [1, {"a":2}] yields a list holding 1 and the
     * map {a=2}.
     */
    private fun jsonToMap(obj: JSONObject): Map<String, Any?> {
        return obj.keys().asSequence().associateWith { key ->
            when (val value = obj.get(key)) {
                // If nested array, turn it into simple list
                is JSONArray -> (0 until value.length())
                    .associate { it.toString() to value.get(it) }
                    .let { jsonToMap(JSONObject(it)).values.toList() }
                is JSONObject -> jsonToMap(value)
                JSONObject.NULL -> null
                else -> value
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Sanity
        if (intent == null) return

        val eventKey = intent.getStringExtra("atm_offers_analytic_event")
        val error = intent.getStringExtra("atm_offers_error")

        // Checks whether error is null or not. If it's not null, we will report the error.
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(ATMOffersError(error))
        } else if (eventKey != null) {
            val extraParameterValue = intent.getStringExtra("atm_offers_analytic_event_extra_parameters")
            // `map` is going to be null if no extra parameters were passed
            val map = extraParameterValue?.let { JSONObject(it) }?.let { jsonToMap(it) }

            val brazeEventProperties = BrazeProperties()
            // Every value is stringified with a template, so a null becomes the text "null" and a
            // nested map or list becomes its toString form.
            map?.mapValues { "${it.value}" }?.forEach { k, v -> brazeEventProperties.addProperty(k, v) }

            Braze.getInstance(activity).logCustomEvent(
                eventKey, brazeEventProperties
            )
        }
    }
}
