package app.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The offers GraphQL client's OkHttp client (Koin `base_graphql_okhttp_client`): the base client
 * with the SDK's interceptors, run in this order: publisher/auth headers, data-warehouse session
 * headers, device headers, then logging, so the log shows the request as it is sent.
 */
class BaseOkHttpClientFactory {
    fun create(
        context: Context,
        baseOkHttpClient: OkHttpClient,
        offersTokenInterceptor: Interceptor,
        dataWarehouseInterceptor: Interceptor,
        atmRequestInterceptor: Interceptor,
        httpLoggingInterceptor: Interceptor,
    ): OkHttpClient =
        baseOkHttpClient.newBuilder()
            .addInterceptor(offersTokenInterceptor)
            .addInterceptor(dataWarehouseInterceptor)
            .addInterceptor(atmRequestInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
}
