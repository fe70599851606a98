/*
 * Builds the GraphQL networking stack in three steps. createHttpClient makes a base OkHttpClient
 * with fixed timeouts. withInterceptors derives a pinned client that carries the token,
 * data-warehouse, event-publishing and request interceptors. createApiService wraps that client in
 * an ApolloClient. The device-header interceptor holds a reference back to this module so it can
 * call the private header helpers on each request. The module keeps no mutable state, but each
 * step needs the result of the one before it.
 */
package app.di2

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.config.ApiConfig
import app.data.AdvertisingIdRepository
import app.graphql.input.DateTimeScalars
import app.date.DateAdapter
import app.networking.interceptors.DataWarehouseInterceptor as ATMDataWarehouseInterceptor
import app.networking.interceptors.EventPublisherInterceptor as ATMEventPublishingInterceptor
import app.networking.interceptors.TokenInterceptor as ATMTokenInterceptor
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.network.okHttpClient
import app.common.util.substringBeforeDot
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.repository.CouldNotFetchAdvertisingId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule {

    /**
     * A JVM system property, when set, takes precedence over the application's URL. NetworkOnly
     * sends every query to the server by default instead of answering from the normalized cache.
     */
    fun createApiService(
        application: ATMApplication,
        okHttpClient: OkHttpClient
    ): ApolloClient = ApolloClient.Builder()
                .serverUrl(System.getProperty(GRAPHQL_URL_SETTING) ?: application.getGraphqlUrl())
                .addCustomScalarAdapter(DateTimeScalars.dateTimeType, DateAdapter)
            .okHttpClient(okHttpClient)
        .fetchPolicy(FetchPolicy.NetworkOnly)
    .build()

    /**
     * Build the shared [OkHttpClient]
     */
    fun createHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(30000, TimeUnit.MILLISECONDS)
        .writeTimeout(30000, TimeUnit.MILLISECONDS)
        .connectTimeout(15000, TimeUnit.MILLISECONDS)
        .build()

    fun withInterceptors(
        visibleLoggingInterceptor: HttpLoggingInterceptor,
        atmTokenInterceptor: ATMTokenInterceptor,
        atmDataWarehouseInterceptor: ATMDataWarehouseInterceptor,
        atmEventPublishingInterceptor: ATMEventPublishingInterceptor,
        atmRequestInterceptor: Interceptor,
        baseClient: OkHttpClient
    ): OkHttpClient =
        baseClient.newBuilder().apply {
            // The pin covers only ApiConfig's host, so other hosts reached through this client are
            // not pinned. newBuilder keeps the base client's timeouts, connection pool and
            // dispatcher.
            certificatePinner(
                CertificatePinner.Builder()
                    .add(ApiConfig.INSTANCE.host, ApiConfig.INSTANCE.certificatePin)
                    .build()
            )
            // Application interceptors run in the order they are added. The first three see each
            // request before the last one, such as the interceptor from
            // provideAdvertisingIdInterceptor, adds its headers, and they see each response after
            // it.
            addInterceptor(atmTokenInterceptor)
            addInterceptor(atmDataWarehouseInterceptor)
            addInterceptor(atmEventPublishingInterceptor)
            addInterceptor(atmRequestInterceptor)
        }.build()

    fun createLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Passes this module so the interceptor can reach the private addStaticHeaders and
     * addAdvertisingIdHeader helpers.
     */
    fun provideAdvertisingIdInterceptor(
        context: Context,
        advertisingIdRepository: AdvertisingIdRepository
    ): Interceptor =
        DeviceHeaderInterceptor(context, this, advertisingIdRepository)

    /**
     * Provides an [ATMTokenInterceptor] that injects the [ATMApplication] as a dependency
     */
    fun provideTokenInterceptor(
        application: ATMApplication
    ): ATMTokenInterceptor = ATMTokenInterceptor(application)

    /**
     * Provides an [ATMDataWarehouseInterceptor] that injects the [ATMApplication] as a dependency
     */
    fun provideDataWarehouseInterceptor(
        application: ATMApplication
    ): ATMDataWarehouseInterceptor = ATMDataWarehouseInterceptor(application)

    /**
     * Provides an [ATMEventPublishingInterceptor] that injects the [ATMApplication] as a dependency
     */
    fun provideEventPublishingInterceptor(
        application: ATMApplication
    ): ATMEventPublishingInterceptor = ATMEventPublishingInterceptor(application)

    private class DeviceHeaderInterceptor(
        private val context: Context,
        private val networkModule: NetworkModule,
        private val advertisingIdRepository: AdvertisingIdRepository,
    ) : Interceptor {

        // header() replaces any value the request already has under the same name. X-Client-Os and
        // X-Os-Version carry the same value. Because the advertising-id lookup is blocking, every
        // request waits on it in the thread running the call.
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            val builder = request.newBuilder()
                .header(NAME_ACCEPT, ACCEPT_APPLICATION_JSON)
                .header(NAME_CONTENT_TYPE, ACCEPT_APPLICATION_JSON)
                .header(X_CLIENT_PLATFORM, CLIENT_PLATFORM)
                .header(X_CLIENT_APP, PACKAGE_NAME)
                .header(
                    X_CLIENT_HARDWARE,
                    "${Build.MANUFACTURER} ${Build.DEVICE} ${Build.MODEL}"
                )
                .header(X_VERSION, VERSION_HEADER)
                .header(X_CLIENT_OS, Build.VERSION.RELEASE.substringBeforeDot())
                .header(X_OS_VERSION, Build.VERSION.RELEASE.substringBeforeDot())
                .header(X_CLIENT_OS_API_LEVEL, "${Build.VERSION.SDK_INT}")
                .header(
                    X_CLIENT_UDID,
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                )
                .method(request.method, request.body)

            // Runs after the device headers above, so the values set in these helpers override any
            // earlier ones with the same name.
            networkModule.addStaticHeaders(builder)
            networkModule.addAdvertisingIdHeader(builder, advertisingIdRepository)
            return chain.proceed(builder.build())
        }
    }

    private fun addStaticHeaders(
        builder: Request.Builder
    ) = builder
        .header(USER_AGENT, USER_AGENT_VALUE)
        .header(X_CLIENT_BUILD_HEADER, CLIENT_BUILD_VERSION)

    /**
     * There are three outcomes. A non-null id is sent as X-Client-Deviceadid. A null result or a
     * null id leaves the header off. An exception is reported to Crashlytics wrapped in
     * CouldNotFetchAdvertisingId, and the header is still sent but blank, so a failed lookup does
     * not fail the request.
     */
    private fun addAdvertisingIdHeader(
        builder: Request.Builder,
        advertisingIdRepository: AdvertisingIdRepository
    ) = try {
            val maybeAdvertisingId = advertisingIdRepository.getAdvertisingIdBlocking()
            maybeAdvertisingId?.advertisingId?.let {
                builder.header(X_CLIENT_AD_ID, it)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(CouldNotFetchAdvertisingId(ex))
            builder.header(X_CLIENT_AD_ID, "")
        }

    /**
     * Only GRAPHQL_URL_SETTING is public, so other code can set it with System.setProperty before
     * createApiService reads it.
     */
    companion object {
        // Setting (JVM system property) that points the client at another server, e.g. the API stand-in
        const val GRAPHQL_URL_SETTING = "atm.graphqlUrl"
        private const val NAME_ACCEPT = "Accept"
        private const val NAME_CONTENT_TYPE = "Content-Type"
        private const val ACCEPT_APPLICATION_JSON = "application/json"
        private const val X_CLIENT_PLATFORM = "X-Client-Platform"
        private const val CLIENT_PLATFORM = "android"
        private const val X_CLIENT_APP = "X-Client-App"
        private const val PACKAGE_NAME = "com.atm.atm.prod"
        private const val X_CLIENT_HARDWARE = "X-Client-Hardware"
        private const val X_VERSION = "X-Version"
        private const val VERSION_HEADER = "v1"
        private const val X_CLIENT_OS = "X-Client-Os"
        private const val X_OS_VERSION = "X-Os-Version"
        private const val X_CLIENT_OS_API_LEVEL = "X-Client-Os-Api-Level"
        private const val X_CLIENT_UDID = "X-Client-Udid"
        private const val USER_AGENT = "User-Agent"
        private const val USER_AGENT_VALUE = "IGAndroid/2.48.2"
        private const val X_CLIENT_BUILD_HEADER = "X-Client-Build"
        private const val CLIENT_BUILD_VERSION = "2.48.2"
        private const val X_CLIENT_AD_ID = "X-Client-Deviceadid"
    }
}
