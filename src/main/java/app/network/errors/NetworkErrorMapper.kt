/*
 * Turns any Throwable into a NetworkError. A CompositeException is reduced to its first cause,
 * Apollo exceptions go to mapApolloException, and anything else becomes FatalUnknown. For HTTP and
 * non-fatal Apollo exceptions, the status code is read from the message and sorted into a category
 * by mapHttpStatus, using the constants below. An ApolloNetworkException becomes NoInternet.
 */
package app.network.errors

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.atm.sdk.shared.data.networking.exceptions.ApolloNonFatal
import com.atm.sdk.shared.data.networking.exceptions.ApolloNonFatalException
import com.atm.sdk.shared.data.networking.exceptions.BigBlock454
import com.atm.sdk.shared.data.networking.exceptions.CacheMiss
import com.atm.sdk.shared.data.networking.exceptions.FatalUnknown
import com.atm.sdk.shared.data.networking.exceptions.General400
import com.atm.sdk.shared.data.networking.exceptions.Maintenance
import com.atm.sdk.shared.data.networking.exceptions.NetworkError
import com.atm.sdk.shared.data.networking.exceptions.NoInternet
import com.atm.sdk.shared.data.networking.exceptions.NotFound
import com.atm.sdk.shared.data.networking.exceptions.ServerError
import com.atm.sdk.shared.data.networking.exceptions.Unauthorized
import com.atm.sdk.shared.data.networking.exceptions.Unprocessable
import io.reactivex.exceptions.CompositeException
import java.util.regex.Pattern

/**
 * SUCCESS_CEIL is exclusive: the success range is 200 until 300, so 300 itself does not count as a
 * success.
 */
private const val SUCCESS_FLOOR = 200
private const val SUCCESS_CEIL = 300
private const val BAD_REQUEST = 400
private const val UNAUTHORIZED = 401
private const val NOT_FOUND = 404
private const val UNPROCESSABLE_ENTITY = 422
private const val BIG_BLOCK_454 = 454
private const val SERVER_ERROR = 500
private const val MAINTENANCE = 503
private const val CACHE_MISS = 504

internal fun Throwable.toNetworkError(): NetworkError = when (this) {
    // Only the first wrapped exception decides the mapping.
    is CompositeException -> {
        // A RuntimeException cause is mapped recursively, so nested composites are unwrapped
        // again; any other cause yields FatalUnknown for the whole composite.
        when (val e = exceptions.first()) {
            is ApolloException -> e.mapApolloException()
            is RuntimeException -> e.toNetworkError()
            else -> FatalUnknown(this)
        }
    }
    is ApolloException -> mapApolloException()
    else -> FatalUnknown(this)
}

private fun ApolloException.mapApolloException(): NetworkError = when (this) {
    is ApolloNonFatalException, is ApolloHttpException -> {
        // The status code is taken from the first number in the message.
        val httpCode = Pattern.compile("\\d+").matcher(message!!)
        // For example, a message such as "HTTP 503 Service Unavailable" yields 503, while a
        // message with no digits ends in FatalUnknown.
        if (httpCode.find()) {
            mapHttpStatus(httpCode.group().toInt())
        } else {
            FatalUnknown(this)
        }
    }
    is ApolloNetworkException -> NoInternet(this)
    else -> FatalUnknown(this)
}

/**
 * when takes the first matching branch, so 401, 404, 422 and 454 are caught before the general
 * 400–499 range, and 503 and 504 before the 500-and-up range. For example, 418 gives General400
 * and 502 gives ServerError.
 */
private fun Throwable.mapHttpStatus(httpCode: Int) =
    when (httpCode) {
        in SUCCESS_FLOOR until SUCCESS_CEIL -> ApolloNonFatal(this)
        UNAUTHORIZED -> Unauthorized(this)
        NOT_FOUND -> NotFound(this)
        UNPROCESSABLE_ENTITY -> Unprocessable(this)
        BIG_BLOCK_454 -> BigBlock454(this)
        in BAD_REQUEST until SERVER_ERROR -> General400(this)
        MAINTENANCE -> Maintenance(this)
        CACHE_MISS -> CacheMiss(this)
        in SERVER_ERROR..Int.MAX_VALUE -> ServerError(this)
        else -> FatalUnknown(this)
    }
