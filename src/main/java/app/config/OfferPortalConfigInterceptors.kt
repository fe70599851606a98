package app.config

import app.core2.SessionHeaderInterceptor
import offers.OffersSdk
import okhttp3.Interceptor

/**
 * The offers client's interceptors that depend on the portal config: the session headers
 * ([SessionHeaderInterceptor]) of the config the SDK was last handed ([OffersSdk.offerConfig]),
 * read at each request. With no config yet, requests go out without them.
 */
object OfferPortalConfigInterceptors {
    fun fromScope(): List<Interceptor> = listOf(
        Interceptor { chain ->
            val config = OffersSdk.offerConfig
            if (config == null) chain.proceed(chain.request()) else SessionHeaderInterceptor(config).intercept(chain)
        },
    )
}
