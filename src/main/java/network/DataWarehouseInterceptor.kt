/*
 * An OkHttp interceptor that stamps each request with session, Wi‑Fi, timestamp, identity and
 * public IP headers. A new session begins whenever OffersSdk.initialized is found true: the flag
 * is cleared, a new session id is drawn, Wi‑Fi is sampled, and the cached addresses and retry
 * counters are reset. IPv4 and IPv6 addresses are fetched by coroutines on the supplied scope, so
 * intercept never waits for them. Fields are volatile, and the reset and lookup decisions run
 * under the instance lock because requests can pass through concurrently.
 */
package network

import android.content.Context
import android.net.wifi.WifiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.networking.interceptors.DataWarehouseInterceptor.Companion.IP_LOOKUP_SETTING
import offers.OffersSdk
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.URL
import java.util.Calendar
import java.util.UUID

class DataWarehouseInterceptor(
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : Interceptor {
    /**
     * Null means not yet known. A non-null empty value stops further lookups this session and is
     * never sent as a header.
     */
    @Volatile private var ipv4Address: String? = null
    @Volatile private var ipv6Address: String? = null
    @Volatile private var lastRequestTimeMillis = 0L
    /**
     * Both failure times also serve as last-attempt times: a launch sets them to the request time,
     * and a failed fetch moves them to the failure time.
     */
    @Volatile private var lastIpv4FailureTimeMillis = 0L
    @Volatile private var ipv4Attempts = 0
    @Volatile private var lastIpv6FailureTimeMillis = 0L
    @Volatile private var ipv6Attempts = 0
    @Volatile private var isWifi = false
    @Volatile private var sessionId = UUID.randomUUID().toString()

    /**
     * True only when Wi‑Fi is enabled and joined to a network; WifiInfo reports networkId -1 when
     * none is joined.
     */
    private fun isWifiConnected(): Boolean {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return if (wifiManager.isWifiEnabled) {
            val wifiInfo = wifiManager.connectionInfo
            wifiInfo.networkId != -1
        } else {
            false
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // Read before the reset below, so only the first request after the SDK initializes sends
        // true.
        requestBuilder.addHeader("X-Is-New-Session", OffersSdk.initialized.toString())

        synchronized(this) {
        if (OffersSdk.initialized) {
            OffersSdk.initialized = false
            ipv4Address= null
            ipv6Address= null
            lastIpv4FailureTimeMillis = 0L
            ipv4Attempts = 0
            lastIpv6FailureTimeMillis= 0L
            ipv6Attempts = 0
            sessionId = UUID.randomUUID().toString()
            isWifi = isWifiConnected()
        }
        }

        requestBuilder.addHeader("X-Session-Id", sessionId)

        requestBuilder.addHeader("X-Is-Wifi", isWifi.toString())

        val initializationCacheData = OffersSdk.offerConfig

        if (initializationCacheData != null) {


            initializationCacheData.mcid?.let { mcid ->
                if (mcid.isNotEmpty()) {
                    requestBuilder.addHeader("X-Mcid", mcid)
                }
            }


            initializationCacheData.mcsid?.let { mcsid ->
                if (mcsid.isNotEmpty()) {
                    requestBuilder.addHeader("X-Mcsid", mcsid)
                }
            }
        }

        lastRequestTimeMillis = Calendar.getInstance().timeInMillis

        // Integer division truncates to whole seconds, so 12_345 ms becomes 12.
        val currentTimeInSeconds = lastRequestTimeMillis / 1000

        requestBuilder.addHeader("X-Event-Timestamp", currentTimeInSeconds.toString())

        // The public addresses are looked up in the background, at most 3 times per session
        try {
            // A lookup starts only when no address is known, fewer than 3 attempts were made, and
            // more than 10 seconds passed since the last attempt or failure. The result arrives later, so
            // requests sent before it completes go without the header.
            synchronized(this) {
            // Attempts are counted at launch, so three timed-out lookups also end retries.
            // Example: a fetch failing at 2_000 ms blocks a request at 11_000 (9_000 is not over
            // 10_000), while one at 12_001 retries. The very first request qualifies because the
            // failure time starts at 0.
            if (ipv4Address == null && ipv4Attempts < 3 && lastRequestTimeMillis - lastIpv4FailureTimeMillis > 10_000) {
                ipv4Attempts++
                lastIpv4FailureTimeMillis = lastRequestTimeMillis
                coroutineScope.launch {
                    ipv4Address = fetchIpAddressAsync("https://ipv4.icanhazip.com")
                }
            }
            }
        } catch (e: IOException) {
            if (ipv4Attempts == 3) ipv4Address = ""
            else
                lastIpv4FailureTimeMillis = Calendar.getInstance().timeInMillis
        }

        try {
            synchronized(this) {
            if (ipv6Address == null && ipv6Attempts < 3 && lastRequestTimeMillis - lastIpv6FailureTimeMillis > 10_000) {
                ipv6Attempts++
                lastIpv6FailureTimeMillis = lastRequestTimeMillis
                coroutineScope.launch {
                    val ipAddress = fetchIpAddressAsync("https://ipv6.icanhazip.com")
                    ipAddress?.let {
                        // A result containing a dot, as an IPv4 address does, is stored as empty,
                        // which sends no header and, being non-null, ends further lookups. A null
                        // result leaves the field null so a later request can retry.
                        if (it.contains(".")) {
                            ipv6Address = ""
                        } else {
                            ipv6Address = ipAddress
                        }
                    }
                }
            }
            }

        } catch (e: IOException) {
            if (ipv6Attempts == 3) ipv6Address = ""
            else
                lastIpv6FailureTimeMillis = Calendar.getInstance().timeInMillis
        }

        ipv4Address?.let {
            if (it.isNotEmpty()) {
                requestBuilder.addHeader("X-Client-Ip-V4", it)
            }
        }

        ipv6Address?.let {
            if (it.isNotEmpty()) {
                requestBuilder.addHeader("X-Client-Ip-V6", it)
            }
        }

        // An X-Request-Id set by the caller is kept; otherwise each request gets a fresh random
        // one.
        if (request.headers["X-Request-Id"] == null) {
            requestBuilder.addHeader("X-Request-Id", UUID.randomUUID().toString())
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Runs the blocking fetch on the IO dispatcher within a 3 second overall limit and returns
     * null on timeout or any exception. Only an exception records a failure time, choosing the
     * IPv4 or IPv6 field by comparing the URL with the IPv4 default.
     */
    private suspend fun fetchIpAddressAsync(urlString: String): String? {
        return withContext(Dispatchers.IO) {
            val timeout = 3000L
            val result = withTimeoutOrNull(timeout) {
                try {
                    val ipAddress = fetchIpAddress(urlString)
                    ipAddress
                } catch (e: Exception) {
                    if (urlString == "https://ipv4.icanhazip.com") {
                        lastIpv4FailureTimeMillis = Calendar.getInstance().timeInMillis
                    } else {
                        lastIpv6FailureTimeMillis = Calendar.getInstance().timeInMillis
                    }
                    null
                }
            }

            result
        }
    }

    /**
     * Reads the whole response and removes newlines, leaving just the address text. Connect and
     * read each time out after 3 seconds, and network errors propagate to fetchIpAddressAsync.
     */
    @Throws(IOException::class)
    private fun fetchIpAddress(fetchUrl: String): String {
        // The app's lookup setting (atm.ipLookupUrl, e.g. the API stand-in: its /ipv4 or /ipv6) points it at another service
        val stream = URL(System.getProperty(IP_LOOKUP_SETTING)?.let { it + "/" + fetchUrl.removePrefix("https://").substringBefore('.') } ?: fetchUrl).openConnection().apply { connectTimeout = 3000; readTimeout = 3000 }.getInputStream()
        return stream.bufferedReader().use { it.readText() }.replace("\n", "")
    }

    companion object {
        const val MAX_PARALLEL_REQUESTS = 8
    }
}
