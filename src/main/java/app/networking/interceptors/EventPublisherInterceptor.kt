/*
 * Copies client analytics events sent as GraphQL operations into Braze custom events before the
 * request goes on. The operation is chosen by the X-APOLLO-OPERATION-NAME header:
 * PublishClientEvent carries one event at variables.input.event, and BatchPublishClientEvents
 * carries an array at variables.input.events. Each event's data object becomes Braze properties,
 * plus the request's X-Request-Id when present. Parse or logging failures are written to the app
 * log and reported to Crashlytics, and the request is sent either way.
 */
package app.networking.interceptors

import com.atm.atm.application.ATMApplication
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.atm.atm.shared.data.networking.interceptors.EventPublisherInterceptorException
import com.atm.atm.shared.util.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class EventPublisherInterceptor(private val application: ATMApplication) : Interceptor {
    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val operationName = request.headers["X-APOLLO-OPERATION-NAME"]
        // Any other operation name skips both branches and the request passes through untouched.
        if (operationName == "PublishClientEvent") {
            try {
                val requestBody = request.body
                // The body is written into a local buffer only to read it as UTF-8 text for
                // parsing.
                val buffer = Buffer()
                if (requestBody != null) {
                    requestBody.writeTo(buffer)
                    val requestString = buffer.readUtf8()
                    val requestJSONObject = JSONObject(requestString)
                    // Each optJSONObject gives null for a missing key, so a missing level makes
                    // eventName null instead of throwing.
                    val eventName = requestJSONObject.optJSONObject("variables")
                        ?.optJSONObject("input")
                        ?.optJSONObject("event")
                        ?.optString("name")
                    val dataObject = requestJSONObject.optJSONObject("variables")
                        ?.optJSONObject("input")
                        ?.optJSONObject("event")
                        ?.optJSONObject("data")
                    // With the raw LinkedHashMap type, Gson keeps the JSON key order and turns
                    // numbers into Double, e.g. {"count":3} gives 3.0.
                    val dataMapType = LinkedHashMap::class.java
                    @Suppress("UNCHECKED_CAST")
                    val dataMap = (dataObject?.toString()?.let {
                        Gson().fromJson(it, dataMapType)
                    } as MutableMap<String, Any?>?) ?: mutableMapOf()

                    // Written after parsing, so it replaces any data key of the same name.
                    request.headers["X-Request-Id"]?.let { dataMap["X-Request-Id"] = it }

                    val eventProperties = BrazeProperties()
                    dataMap.forEach { (key, value) ->
                        eventProperties.addProperty(
                            key,
                            value
                        )
                    }

                    // One Braze event per request in this branch; a null eventName is passed as
                    // is.
                    Braze.getInstance(application).logCustomEvent(eventName, eventProperties)
                }
                buffer.close()
            } catch (e: Exception) {
                // Requests that cannot be parsed will be ignored but Crashlytics will be informed
                AppLog.error(
                    "EventPublishingInterceptor",
                    "EventPublishingInterceptor Error: $e"
                )
                // Only the message goes into the reported exception, with fallback text when the
                // message is null.
                FirebaseCrashlytics.getInstance().recordException(
                    EventPublisherInterceptorException(
                        e.message ?: "Unknown Event Publishing Interceptor Error"
                    )
                )
            }
        }
        if (operationName == "BatchPublishClientEvents") {
            try {
                val requestBody = request.body
                val buffer = Buffer()
                if (requestBody != null) {
                    requestBody.writeTo(buffer)
                    val requestString = buffer.readUtf8()
                    val requestJSONObject = JSONObject(requestString)

                    val eventsArray = requestJSONObject.optJSONObject("variables")
                        ?.optJSONObject("input")
                        ?.optJSONArray("events")

                    // getJSONObject throws on an element that is not an object, which sends the
                    // whole batch to the catch before any event is logged.
                    val eventsList = mutableListOf<JSONObject>()
                    if (eventsArray != null) {
                        for (i in 0 until eventsArray.length()) {
                            eventsList.add(eventsArray.getJSONObject(i))
                        }
                    }

                    for (event in eventsList) {
                        // optString gives "" when the event has no name.
                        val eventName = event.optString("name")

                        val dataObject = event.optJSONObject("data")
                        val dataMapType = LinkedHashMap::class.java
                        @Suppress("UNCHECKED_CAST")
                        val dataMap: MutableMap<String, Any?> = (dataObject?.toString()?.let {
                            Gson().fromJson(it, dataMapType)
                        } as MutableMap<String, Any?>?) ?: mutableMapOf()

                        request.headers["X-Request-Id"]?.let { dataMap["X-Request-Id"] = it }

                        val eventProperties = BrazeProperties()
                        dataMap.forEach { (key, value) ->
                            eventProperties.addProperty(
                                key,
                                value
                            )
                        }

                        Braze.getInstance(application).logCustomEvent(eventName, eventProperties)
                    }
                }

                buffer.close()
            } catch (e: Exception) {
                // Requests that cannot be parsed will be ignored but Crashlytics will be informed
                AppLog.error(
                    "EventPublishingInterceptor",
                    "EventPublishingInterceptor Error: $e"
                )
                FirebaseCrashlytics.getInstance().recordException(
                    EventPublisherInterceptorException(
                        e.message ?: "Unknown Event Publishing Interceptor Error"
                    )
                )
            }
        }

        // The builder carries no changes, so the request goes on as it came in.
        return chain.proceed(builder.build())
    }
}
