/*
 * Maps any Throwable to a NetworkError subtype so callers can branch on a fixed set of failure
 * kinds. toNetworkError dispatches on the exception's class. A CompositeException is unwrapped to
 * its first inner exception. For Apollo HTTP and non-fatal exceptions, a status code is read from
 * the message text and mapped through httpStatusToNetworkError. A GraphQL permissions message
 * becomes InvalidAuthToken, and anything unmatched becomes FatalUnknown wrapping the original
 * throwable.
 */
package networking.errors

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.atm.atm.shared.data.networking.exceptions.ApolloNonFatal
import com.atm.atm.shared.data.networking.exceptions.ApolloNonFatalException
import com.atm.atm.shared.data.networking.exceptions.BigBlock454
import com.atm.atm.shared.data.networking.exceptions.CacheMiss
import com.atm.atm.shared.data.networking.exceptions.FatalUnknown
import com.atm.atm.shared.data.networking.exceptions.General400
import com.atm.atm.shared.data.networking.exceptions.InvalidAuthToken
import com.atm.atm.shared.data.networking.exceptions.Maintenance
import com.atm.atm.shared.data.networking.exceptions.NetworkError
import com.atm.atm.shared.data.networking.exceptions.NoInternet
import com.atm.atm.shared.data.networking.exceptions.NotFound
import com.atm.atm.shared.data.networking.exceptions.ServerError
import com.atm.atm.shared.data.networking.exceptions.Unauthorized
import com.atm.atm.shared.data.networking.exceptions.Unprocessable
import com.atm.atm.shared.util.extensions.ATMGraphQLErrorException
import io.reactivex.exceptions.CompositeException
import java.util.regex.Pattern

fun Throwable.toNetworkError(): NetworkError {
    return when (this) {
        is CompositeException -> {
            // Only the first inner exception decides the mapping and the others are ignored. A
            // non-Apollo RuntimeException re-enters toNetworkError, so it can still match
            // ATMGraphQLErrorException. The else branch wraps the composite itself, not the inner
            // exception.
            val exception = exceptions.first()
            when (exception) {
                is ApolloException -> exception.apolloToNetworkError()
                is RuntimeException -> exception.toNetworkError()
                else -> FatalUnknown(this)
            }
        }

        is ApolloException -> apolloToNetworkError()
        is ATMGraphQLErrorException -> graphQLToNetworkError()
        else -> FatalUnknown(this)
    }
}

/**
 * Map ATMGraphQLErrorException or return FatalUnknown.
 */
private fun ATMGraphQLErrorException.graphQLToNetworkError(): NetworkError {
    // A null message fails the `== true` check, so it falls to FatalUnknown.
    return if (message?.contains("hidden due to permissions") == true) {
        InvalidAuthToken(this)
    } else {
        FatalUnknown(this)
    }
}

/**
 * Map ApolloException or return FatalUnknown.
 */
private fun ApolloException.apolloToNetworkError(): NetworkError {
    return if (this is ApolloHttpException || this is ApolloNonFatalException) {
        // The first run of digits anywhere in the message is taken as the status. For example,
        // "HTTP 404 Not Found" gives 404, which maps to NotFound. A message with no digits gives
        // FatalUnknown.
        val matcher = Pattern.compile("\\d+").matcher(message)
        if (matcher.find()) {
            val status = matcher.group()
            httpStatusToNetworkError(Integer.parseInt(status))
        } else {
            FatalUnknown(this)
        }
    } else if (this is ApolloNetworkException) {
        // A transport failure with no HTTP response is reported as no connectivity.
        NoInternet(this)
    } else {
        FatalUnknown(this)
    }
}

/**
 * Map HTTP status code or return FatalUnknown.
 */
private fun Throwable.httpStatusToNetworkError(status: Int): NetworkError {
    // Branches are tried in order, so the specific 4xx codes must come before the 400..499 range.
    // For example, 454 gives BigBlock454 while 418 gives General400. 500 and 502 reach the else
    // branch as ServerError, and codes below 200 or in 300..399 become FatalUnknown.
    return when (status) {
        in 200..299 -> ApolloNonFatal(this)
        401 -> Unauthorized(this)
        404 -> NotFound(this)
        422 -> Unprocessable(this)
        454 -> BigBlock454(this)
        in 400..499 -> General400(this)
        503 -> Maintenance(this)
        504 -> CacheMiss(this)

        else -> if (status >= 500) ServerError(this) else FatalUnknown(this)
    }
}
