/*
 * Suspending interceptor contract; Chain exposes the request and response, whose types come from
 * separate packages.
 */
package app.network

import w6.i_2
import x6.h_2

interface Interceptor2 {
    suspend fun intercept(chain: Chain): i_2

    interface Chain {
        val request: h_2
        val response: w6.h_2
    }
}
