/*
 * Adds user, publisher, placement, client build and authorization headers to each request from the
 * offer configuration. The in-memory OffersSdk.offerConfig is used when present; otherwise the
 * first cached config row is read from the local database inside a transaction. If neither exists,
 * the request passes on unchanged. Both paths write the same headers with the same fallbacks.
 */
package network

import android.content.Context
import com.atm.sdk.shared.data.db.ATMOffersDatabase
import offers.OffersSdk
import okhttp3.Interceptor
import okhttp3.Response

class OfferPortalInterceptor(
    private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // Get config from OffersSdk
        val byoConfig = OffersSdk.offerConfig

        // Values are appended with addHeader. User id, API key and placement are added
        // unconditionally, and Authorization only when it is non-null.
        if (byoConfig != null) {
            byoConfig.id.let { userId ->
                requestBuilder.addHeader("Shared-User-Id", userId)
            }

            byoConfig.publisherApiKey.let { publisherApiKey ->
                requestBuilder.addHeader("Publisher-API-Key", publisherApiKey)
            }

            byoConfig.placementId.let { placementId ->
                requestBuilder.addHeader("Placement-Id", placementId)
            }

            // A missing app identifier or version falls back to the SDK's own package name and
            // build, so X-Client-App and X-Client-Build are present whenever a config is.
            requestBuilder.addHeader("X-Client-App", byoConfig.appIntegratorPackageIdentifier ?: "com.atm.sdk.production")

            requestBuilder.addHeader("X-Client-Build", byoConfig.appIntegratorVersion ?: "0.1.105")

            requestBuilder.addHeader("X-Sdk-Build", "0.1.105")

            byoConfig.authorizationHeaderValue?.let { authValue ->
                requestBuilder.addHeader("Authorization", authValue)
            }
        } else {
            // Fallback to database if no config is set
            val database = ATMOffersDatabase.getDatabase(context)
            // The transaction runs synchronously on the OkHttp calling thread. firstOrNull means
            // an empty table adds no headers.
            database.runInTransaction {
                val initializationCacheData = database.offerCacheDao.getConfigs().firstOrNull()
                initializationCacheData?.let { data ->
                    data.id.let { userId ->
                        requestBuilder.addHeader("Shared-User-Id", userId)
                    }

                    data.publisherApiKey.let { publisherApiKey ->
                        requestBuilder.addHeader("Publisher-API-Key", publisherApiKey)
                    }

                    data.placementId.let { placementId ->
                        requestBuilder.addHeader("Placement-Id", placementId)
                    }

                    requestBuilder.addHeader("X-Client-App", data.appIntegratorPackageIdentifier ?: "com.atm.sdk.production")

                    requestBuilder.addHeader("X-Client-Build", data.appIntegratorVersion ?: "0.1.105")

                    requestBuilder.addHeader("X-Sdk-Build", "0.1.105")

                    data.authorizationHeaderValue?.let { authValue ->
                        requestBuilder.addHeader("Authorization", authValue)
                    }
                }
            }
        }

        val modifiedRequest = requestBuilder.build()
        return chain.proceed(modifiedRequest)
    }


    companion object {
        const val MAX_PARALLEL_REQUESTS = 8
    }
}
