package app.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The offers SDK's base OkHttp client (Koin `base_ok_http_client`), with the SDK's timeouts: read
 * and write 30 s, connect 15 s. The GraphQL client is built on top of it by [BaseOkHttpClientFactory].
 */
class HttpClientBuilder {
    fun build(): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .build()
}
