/*
 * Checks that toNetworkError maps GraphQL errors, HTTP failures and transport failures to the
 * network error types that the screens switch on. The plain Application in the config keeps the
 * app's own application class from starting, so the mapping runs with nothing else set up.
 */
package networking.errors

import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.atm.atm.shared.data.networking.exceptions.FatalUnknown
import com.atm.atm.shared.data.networking.exceptions.General400
import com.atm.atm.shared.data.networking.exceptions.InvalidAuthToken
import com.atm.atm.shared.data.networking.exceptions.Maintenance
import com.atm.atm.shared.data.networking.exceptions.NoInternet
import com.atm.atm.shared.data.networking.exceptions.Unauthorized
import com.atm.atm.shared.util.extensions.ATMGraphQLErrorException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The failures that BaseActivity.handleError and the sign-up and bank-link screens switch on (the errors log through android.util.Log). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkErrorsTest {
    @Test
    fun failuresMapToTheNetworkErrorTheScreensHandle() {
        // Builds an HTTP failure with no headers and no body, so only its status and message reach
        // the mapping.
        fun http(status: Int) = ApolloHttpException(status, emptyList(), null, "Http request failed with status code `$status`")
        // GraphQL errors map by message: the permissions message maps to InvalidAuthToken, the
        // other message here to FatalUnknown.
        assertTrue(ATMGraphQLErrorException("user hidden due to permissions").toNetworkError() is InvalidAuthToken)
        assertTrue(ATMGraphQLErrorException("server error").toNetworkError() is FatalUnknown)
        // Statuses: 401 maps to Unauthorized, 418 (a 4xx other than 401) to General400, and 503 to
        // Maintenance.
        assertTrue(http(401).toNetworkError() is Unauthorized)
        assertTrue(http(418).toNetworkError() is General400)
        assertTrue(http(503).toNetworkError() is Maintenance)
        // A failure with no HTTP response at all maps to NoInternet.
        assertTrue(ApolloNetworkException("offline").toNetworkError() is NoInternet)
    }
}
