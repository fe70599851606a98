/*
 * Supplies an OkHttp interceptor that sets JSON content headers and device details on every
 * request: platform, hardware, OS release, API level and the Android ID. It then passes the same
 * builder to HeaderState for further headers and the advertising ID. The interceptor class is
 * private, so callers reach it only through createInterceptor.
 */
package network

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.common.util.substringBeforeDot
import app.core2.AdvertisingIdProvider
import okhttp3.Interceptor
import okhttp3.Response

class DeviceHeadersInterceptorFactory {

    fun createInterceptor(context: Context, advertisingIdRepository: AdvertisingIdProvider): Interceptor {
        return DeviceHeadersInterceptor(context, advertisingIdRepository)
    }

    private class DeviceHeadersInterceptor(
        private val context: Context,
        private val advertisingIdRepository: AdvertisingIdProvider
    ) : Interceptor {

        @SuppressLint("HardwareIds")
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // header() replaces any same-named value the caller set, unlike addHeader. The OS
            // release string feeds both X-Client-Os and X-Os-Version.
            val requestBuilder = request.newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("X-Client-Platform", "android")
                .header("X-Client-Hardware", "${Build.MANUFACTURER} ${Build.DEVICE} ${Build.MODEL}")
                .header("X-Version", "v1")
                .header("X-Client-Os", Build.VERSION.RELEASE.substringBeforeDot())
                .header("X-Os-Version", Build.VERSION.RELEASE.substringBeforeDot())
                .header("X-Client-Os-Api-Level", Build.VERSION.SDK_INT.toString())
                .header("X-Client-Udid", androidId)
                .method(request.method, request.body)

            // Called only after the fixed headers are set, so both HeaderState calls work on the
            // fully prepared builder.
            HeaderState.addHeaders(requestBuilder)
            HeaderState.addAdvertisingIdHeader(requestBuilder, advertisingIdRepository)

            val modifiedRequest = requestBuilder.build()
            return chain.proceed(modifiedRequest)
        }
    }
}
