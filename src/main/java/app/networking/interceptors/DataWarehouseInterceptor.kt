/*
 * Adds analytics headers to every outgoing OkHttp request: a new-session flag, a session ID, Wi-Fi
 * state, the app set ID, cached tracking identifiers, an event timestamp, the client's public IPv4
 * and IPv6 addresses and a request ID. A new session starts when the "is_new_session" preference
 * is true; the interceptor clears that flag and resets the session ID, the IP values and the
 * lookup counters. Public IP lookups run as coroutines on the application scope and the request
 * that starts one does not wait for it. So the IP headers show up only on later requests, once a
 * lookup has stored a value. Each IP value is kept both in this object and, through
 * setIpV4/setIpV6, in the application.
 */
package app.networking.interceptors

import android.content.Context
import android.net.wifi.WifiManager
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.getStringPreference
import com.atm.atm.shared.util.saveBooleanPreference
import java.net.URL
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class DataWarehouseInterceptor(private val application: ATMApplication) : Interceptor {

    companion object {
        const val IP_LOOKUP_SETTING = "atm.ipLookupUrl"

        /**
         * Held in the companion, so all instances share them, and the setters let other code
         * replace them; null means not yet read, while an empty string means read but absent,
         * which stops further preference reads.
         */
        private var cachedMcid: String? = null
        private var cachedMcsid: String? = null
        
        fun setCachedMcid(mcid: String?) {
            cachedMcid = mcid
        }

        fun setCachedMcsid(mcsid: String?) {
            cachedMcsid = mcsid
        }
    }

    /**
     * Null means no address yet this session and allows a lookup; an empty string means the
     * address is settled as unusable, which blocks more lookups and sends no header.
     */
    @Volatile private var clientIpV4: String? = null
    @Volatile private var clientIpV6: String? = null
    /**
     * Wall-clock milliseconds of the current request, used as "now" in the lookup gap checks.
     */
    private var lastRequestTimeMillis: Long = 0
    @Volatile private var lastIpV4AttemptMillis: Long = 0
    /**
     * Lookups started this session, capped at two by the start check.
     */
    @Volatile private var ipV4Attempts: Int = 0
    @Volatile private var lastIpV6AttemptMillis: Long = 0
    @Volatile private var ipV6Attempts: Int = 0
    private var isWifi: Boolean = false
    private var sessionId: String = UUID.randomUUID().toString()


    private fun isWifiConnected(): Boolean {
        val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A networkId of -1 means Wi-Fi is on but not joined to a network, which counts as not
        // connected.
        return wifiManager.isWifiEnabled && wifiManager.connectionInfo.networkId != -1
    }

    private fun clearIpV4() {
        clientIpV4 = null
        application.setIpV4(null)
    }

    private fun clearIpV6() {
        clientIpV6 = null
        application.setIpV6(null)
    }

    private fun setIpV4(value: String?) {
        clientIpV4 = value
        application.setIpV4(value)
    }

    private fun setIpV6(value: String?) {
        clientIpV6 = value
        application.setIpV6(value)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // The flag is cleared right after being read, so only the first request after it is set
        // sends "true".
        var isNewSession = getBooleanPreference(application, "is_new_session", false)
        requestBuilder.addHeader("X-Is-New-Session", isNewSession.toString())
        if(isNewSession){
            saveBooleanPreference(application, "is_new_session", false)
            clearIpV4()
            clearIpV6()
            lastIpV4AttemptMillis = 0
            ipV4Attempts = 0
            lastIpV6AttemptMillis = 0
            ipV6Attempts = 0
            sessionId = UUID.randomUUID().toString()
            // Wi-Fi state is sampled only at session start, so the header reports that state, not
            // the current one.
            isWifi = isWifiConnected()
        }

        val appSetId = application.getClientAppSetId()
        if (appSetId.isNotEmpty()) {
            requestBuilder.addHeader("X-Client-App-Set-Id", appSetId)
        }

        requestBuilder.addHeader("X-Session-Id", sessionId)
        requestBuilder.addHeader("X-Is-Wifi", isWifi.toString())

        // Tracking identifiers are read from preferences on the first request, then cached
        if (cachedMcid == null) {
            // The elvis stores "" when the preference is missing, so a missing ID is not looked up
            // again on each request.
            cachedMcid = getStringPreference(application, "MCID_SAVED", true) ?: ""
        }
        if (cachedMcsid == null) {
            cachedMcsid = getStringPreference(application, "MCSID_SAVED", true) ?: ""
        }
        val mcid = cachedMcid
        if (!mcid.isNullOrEmpty()) {
            requestBuilder.addHeader("X-Mcid", mcid)
        }
        val mcsid = cachedMcsid
        if (!mcsid.isNullOrEmpty()) {
            requestBuilder.addHeader("X-Mcsid", mcsid)
        }

        // Minimum gap in milliseconds between two lookup starts of the same IP family.
        val refreshIntervalMillis = 1000L

        lastRequestTimeMillis = Calendar.getInstance().timeInMillis
        // Sent in whole seconds, e.g. 1700000123456 ms becomes 1700000123.
        requestBuilder.addHeader("X-Event-Timestamp", (lastRequestTimeMillis / 1000).toString())

        // The synchronized block makes the check and the counter update one step, so two parallel
        // requests cannot both start the same attempt; e.g. a first request at t=5000 sees a gap
        // of 5000 > 1000 and moves attempts from 0 to 1.
        try {
            // Allows at most two lookups per session. Each attempt and each failure records a
            // time for the gap check; from 0 the first attempt always passes.
            val startV4 = synchronized(this) {
                (clientIpV4 == null &&
                    ipV4Attempts < 2 &&
                    (lastRequestTimeMillis - lastIpV4AttemptMillis) > refreshIntervalMillis
                ).also { if (it) { ipV4Attempts++; lastIpV4AttemptMillis = lastRequestTimeMillis } }
            }
            if (startV4) {
                // Runs without blocking the request; only a value stored before the header lines
                // below is sent.
                application.applicationScope().launch {
                    val ip = fetchIpAddressAsync("https://ipv4.icanhazip.com")
                    // A null result (failure or timeout) leaves the field null, so another attempt
                    // can start after the gap while fewer than two have run.
                    if (ip != null) {
                        setIpV4(ip)
                    }
                }
            }
        } catch (e: IOException) {
            // An empty string here counts as settled, so clientIpV4 == null fails and no later
            // attempt starts.
            if (ipV4Attempts == 2) {
                setIpV4("")
            } else {
                lastIpV4AttemptMillis = Calendar.getInstance().timeInMillis
            }
        }
        try {
            val startV6 = synchronized(this) {
                (clientIpV6 == null &&
                    ipV6Attempts < 2 &&
                    (lastRequestTimeMillis - lastIpV6AttemptMillis) > refreshIntervalMillis
                ).also { if (it) { ipV6Attempts++; lastIpV6AttemptMillis = lastRequestTimeMillis } }
            }
            if (startV6) {
                application.applicationScope().launch {
                    val ip = fetchIpAddressAsync("https://ipv6.icanhazip.com")
                    if (ip != null) {
                        // A reply containing a dot is an IPv4 address, so no IPv6 address is
                        // available; "" settles it with no header.
                        if (ip.contains(".")) {
                            setIpV6("")
                        } else {
                            setIpV6(ip)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            if (ipV6Attempts == 2) {
                setIpV6("")
            } else {
                lastIpV6AttemptMillis = Calendar.getInstance().timeInMillis
            }
        }

        val ipV4 = clientIpV4
        // Both null and empty skip the header, so a settled empty value is never sent.
        if (!ipV4.isNullOrEmpty()) {
            requestBuilder.addHeader("X-Client-Ip-V4", ipV4)
        }
        val ipV6 = clientIpV6
        if (!ipV6.isNullOrEmpty()) {
            requestBuilder.addHeader("X-Client-Ip-V6", ipV6)
        }

        // A request ID already set by the caller is kept rather than replaced.
        if (original.headers["X-Request-Id"] == null) {
            val requestId = UUID.randomUUID().toString()
            requestBuilder.addHeader("X-Request-Id", requestId)
        }
        return chain.proceed(requestBuilder.build())
    }

    /**
     * Runs on the IO dispatcher; after 3000 ms withTimeoutOrNull gives null, and a thrown error
     * also gives null after recording the failure time.
     */
    private suspend fun fetchIpAddressAsync(url: String): String? =
        withContext(Dispatchers.IO) {
            withTimeoutOrNull(3000) {
                try {
                    fetchUrlText(url)
                } catch (e: Exception) {
                    // The family is chosen by the argument URL, so this still works when the
                    // lookup base is overridden.
                    if (url == "https://ipv4.icanhazip.com") {
                        lastIpV4AttemptMillis = Calendar.getInstance().timeInMillis
                    } else {
                        lastIpV6AttemptMillis = Calendar.getInstance().timeInMillis
                    }
                    null
                }
            }
        }
    /**
     * With the property set to a base B, the first host label of the URL is appended, e.g. the
     * IPv4 URL becomes B + "/ipv4"; newlines are removed so the trailing line break does not end
     * up in a header.
     */
    private fun fetchUrlText(url: String): String =
        // Setting (JVM system property) with another lookup service, e.g. the API stand-in: its /ipv4 or /ipv6
        URL(System.getProperty(IP_LOOKUP_SETTING)?.let { it + url.removePrefix("https://").substringBefore('.').let { v -> "/$v" } } ?: url).openConnection()
            .apply {
                // Connect and read each have their own 3000 ms limit, inside the outer timeout of
                // the caller.
                connectTimeout = 3000
                readTimeout = 3000
            }
            .getInputStream()
            .bufferedReader()
            .use { it.readText() }
            .replace("\n","")
}
