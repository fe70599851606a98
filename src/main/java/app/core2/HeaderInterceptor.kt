/*
 * Adds identifying headers from OfferPortalConfig to every outgoing OkHttp request before passing
 * it down the chain.
 */
package app.core2

import com.atm.sdk.shared.models.OfferPortalConfig
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(private val config: OfferPortalConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("Shared-User-Id", config.id)
        request.addHeader("Publisher-API-Key", config.publisherApiKey)
        request.addHeader("Placement-Id", config.placementId)
        // A missing package identifier or integrator version falls back to a fixed default, and
        // the SDK build header is always the same fixed string.
        request.addHeader("X-Client-App", config.appIntegratorPackageIdentifier ?: "com.atm.sdk.production")
        request.addHeader("X-Client-Build", config.appIntegratorVersion ?: "0.1.105")
        request.addHeader("X-Sdk-Build", "0.1.105")
        // Authorization is added only when the config has a value.
        config.authorizationHeaderValue?.let { request.addHeader("Authorization", it) }
        return chain.proceed(request.build())
    }

    companion object
}
