/*
 * OkHttp interceptor that adds session and client headers to each outgoing request. Every call
 * resets the counters and timing fields, draws a new session UUID and start time, and adds
 * X-Is-New-Session, X-Session-Id and X-Event-Timestamp. Mcid, Mcsid and client IP headers come
 * from OfferPortalConfig and are added only when non-null and non-empty.
 */
package app.core2

import com.atm.sdk.shared.models.OfferPortalConfig
import java.util.Calendar
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class SessionHeaderInterceptor(
    private val offerPortalConfig: OfferPortalConfig
) : Interceptor {

    private var sessionStartMillis: Long = 0
    private var sessionRequestCount: Int = 0
    private var eventCount: Int = 0
    private var lastEventMillis: Long = 0
    private var sessionDurationMillis: Long = 0
    private var sessionId: String = UUID.randomUUID().toString()
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val modifiedRequest = originalRequest.newBuilder().apply {
                addHeader("X-Is-New-Session", "true")
                lastEventMillis = 0
                sessionDurationMillis = 0
                eventCount = 0
                sessionRequestCount = 0
                // sessionId is reassigned before X-Session-Id is added, so the header carries the
                // UUID drawn for this request.
                sessionId = UUID.randomUUID().toString()
                addHeader("X-Session-Id", sessionId)
                sessionStartMillis = Calendar.getInstance().timeInMillis
                offerPortalConfig.mcid?.takeIf { it.isNotEmpty() }?.let {
                    addHeader("X-Mcid", it)
                }
                offerPortalConfig.mcsid?.takeIf { it.isNotEmpty() }?.let {
                    addHeader("X-Mcsid", it)
                }
                // Converts milliseconds to whole seconds by integer division, so 12345 ms is sent
                // as "12".
                addHeader("X-Event-Timestamp", (sessionStartMillis / 1000L).toString())
                offerPortalConfig.clientIPV4HeaderValue?.takeIf { it.isNotEmpty() }?.let {
                    addHeader("X-Client-Ip-V4", it)
                }
                offerPortalConfig.clientIPV6HeaderValue?.takeIf { it.isNotEmpty() }?.let {
                    addHeader("X-Client-Ip-V6", it)
                }
            // A caller's own X-Request-Id is kept; a random UUID is added only when the header is
            // absent.
            if (originalRequest.headers["X-Request-Id"] == null) {
                addHeader("X-Request-Id", UUID.randomUUID().toString())
            }
            }.build()
            return chain.proceed(modifiedRequest)
    }

    companion object
}
