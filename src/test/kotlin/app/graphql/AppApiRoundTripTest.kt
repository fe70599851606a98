/*
 * Sends the app's generated GraphQL operations through a real ApolloClient to the local server
 * that AppApiStandIn starts, with DateAdapter for DateTime. The tests cover sign-up seen by
 * sign-in and the user query, a wrong password reported in the payload, and a transaction page's
 * cursors. Each instance starts its own server, and stop() closes client and server after each
 * test, so users made in one test are not seen in another.
 */
package app.graphql

import apistandin.AppApiStandIn
import app.date.DateAdapter
import app.graphql.input.CreateUserInput
import app.graphql.input.DateTimeScalars
import app.graphql.input.Phone
import app.graphql.input.SignInUserInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The app API's operations through Apollo's client and the app's adapters, against the stand-in. */
class AppApiRoundTripTest {
    /**
     * Started while the instance is built, so client below can take its URL.
     */
    private val standIn = AppApiStandIn().also { it.start() }
    private val client = ApolloClient.Builder()
        .serverUrl(standIn.server.url)
        .addCustomScalarAdapter(DateTimeScalars.dateTimeType, DateAdapter)
        .build()

    @After
    fun stop() {
        client.close()
        standIn.server.stop()
    }

    @Test
    fun signUpIsSeenBySignInAndByTheUserQuery() = runBlocking {
        // Sign-up returns the new user with its token.
        val created = client.mutation(
            CreateUserMutation(CreateUserInput(Optional.Absent, Phone(1, "5550100"), "ann@example.com", "secret1", Optional.Absent))
        ).execute().dataAssertNoErrors.createUser!!.user.userFragment

        val signedIn = client.mutation(
            SignInUserMutation(SignInUserInput(email = Optional.present("ann@example.com"), password = Optional.present("secret1")))
        ).execute().dataAssertNoErrors.signInUser!!
        // Signing in with the same email and password finds the same user.
        assertEquals(created.id, signedIn.user!!.userFragment.id)

        // The token goes in the Authorization header of this one request only.
        val user = client.query(UserQuery()).addHttpHeader("Authorization", created.token!!).execute().dataAssertNoErrors.user!!
        assertEquals("ann@example.com", user.userFragment.email)
        // DateTime scalar read back through DateAdapter, nullable fields left null
        assertNotNull(user.userFragment.confirmationSentAt)
        assertNull(user.userFragment.emailConfirmedAt)
        // A new user comes with two active experiments, in this order.
        assertEquals(listOf("onboarding", "hp-v2-1"), user.activeExperiments!!.map { it.activeExperimentFragment.testName })
    }

    @Test
    fun aWrongPasswordComesBackAsAPayloadError() = runBlocking {
        // The result is not checked; the user only has to exist.
        client.mutation(CreateUserMutation(CreateUserInput(Optional.Absent, Phone(1, "5550100"), "bo@example.com", "right", Optional.Absent))).execute()
        val result = client.mutation(
            SignInUserMutation(SignInUserInput(email = Optional.present("bo@example.com"), password = Optional.present("wrong")))
        ).execute().dataAssertNoErrors.signInUser!!
        // A wrong password is not a GraphQL error: dataAssertNoErrors passes, the user is null and
        // the payload's errors carry the message.
        assertNull(result.user)
        assertEquals("Invalid credentials", result.errors!!.single().errorFragment.message)
    }

    @Test
    fun aConnectionsPageInfoIsReadWholeAfterItsTypename() = runBlocking {
        val token = client.mutation(CreateUserMutation(CreateUserInput(Optional.Absent, Phone(1, "5550100"), "cy@example.com", "secret1", Optional.Absent)))
            .execute().dataAssertNoErrors.createUser!!.user.userFragment.token!!
        // credit adds a transaction for the user and returns its fields, whose id is the cursor
        // the page should report.
        val id = standIn.credit("cy@example.com", 5.0, "Welcome bonus")["id"]
        val page = client.query(RecentTransactionsQuery(null, null, 10, null)).addHttpHeader("Authorization", token)
            .execute().dataAssertNoErrors.recentTransactions!!.transactionConnectionFragment.pageInfo.pageInfoFragment
        // With one transaction on the page, it both starts and ends there.
        assertEquals(id, page.startCursor)
        assertEquals(id, page.endCursor)
    }
}
