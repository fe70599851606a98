package app.network2

import auth.TokenInterceptor
import header.HeaderField
import interceptor.HeaderInterceptor
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * Installs a [HeaderInterceptor] and a [TokenInterceptor], both built on [okHttpClient], on this builder.
 */
fun f8.b_2.a_2.configureClient(okHttpClient: OkHttpClient): f8.b_2.a_2 {
    // Both interceptors wrap the same client instance passed in.
    this.l(HeaderInterceptor(okHttpClient))
    this.o(TokenInterceptor(okHttpClient))
    return this
}

/**
 * Converts a list of [HeaderField]s into an OkHttp [Headers] instance.
 */
fun List<HeaderField>.toHeaders(): Headers {
    // add appends, so duplicate names stay as separate entries, and an empty list gives empty
    // Headers.
    val headersBuilder = Headers.Builder()
    forEach { headerField ->
        headersBuilder.add(headerField.name, headerField.value)
    }
    return headersBuilder.build()
}
