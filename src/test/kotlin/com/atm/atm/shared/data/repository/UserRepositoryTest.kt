/*
 * Exercises UserRepository, built from the Robolectric ATMApplication and its ATMDatabase, against
 * a live AppApiStandIn server. Users are signed up over GraphQL, then signed in, loaded and
 * phone-confirmed through the repository. Each test constructs its own AppApiStandIn, and every
 * ApolloClient it builds is recorded in clients so close can shut them down along with that
 * server. close also clears ATMDatabase's static instance, so the next test's application opens a
 * fresh database.
 */
package com.atm.atm.shared.data.repository

import androidx.test.core.app.ApplicationProvider
import apistandin.AppApiStandIn
import app.data.AddressRepository
import app.date.DateAdapter
import app.graphql.ConfirmPhoneMutation
import app.graphql.CreateUserMutation
import app.graphql.input.CreateUserInput
import app.graphql.input.DateTimeScalars
import app.graphql.input.Phone
import app.graphql.input.SignInUserInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.network.NetworkTransport
import com.atm.atm.application.ATMApplication
import com.atm.atm.prod.R
import com.atm.atm.shared.data.db.ATMDatabase
import host.ProgramHost
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** UserRepository as the app builds it (its application and database) against the app API's stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers()
    }

    /**
     * Constructed and started with each test instance, so every test talks to its own server. The
     * repository's client points here, not at the URLs that startServers sets.
     */
    private val standIn = AppApiStandIn().also { it.start() }
    private val app = ApplicationProvider.getApplicationContext<ATMApplication>()
    /**
     * Every client built in this class is added here, so close can release each one.
     */
    private val clients = mutableListOf<ApolloClient>()

    @After
    fun close() {
        clients.forEach { it.close() }
        standIn.server.stop()
        // The database singleton sits in a private static field, reached by reflection. Closing it
        // and setting it to null lets the next application open its own.
        ATMDatabase::class.java.getDeclaredField("instance").run {
            isAccessible = true
            (get(null) as ATMDatabase).close()
            set(null, null)
        }
    }

    /**
     * A given token goes in the Authorization header, so the client acts as that user. The
     * DateTime scalar adapter lets date fields be read.
     */
    private fun client(token: String? = null) = ApolloClient.Builder().serverUrl(standIn.server.url)
        .addCustomScalarAdapter(DateTimeScalars.dateTimeType, DateAdapter)
        .apply { token?.let { addHttpHeader("Authorization", it) } }
        .build().also { clients += it }

    /**
     * AddressRepository shares the same database and client, so every request made by one
     * repository reaches the same server.
     */
    private fun users(client: ApolloClient = client()) =
        UserRepository(app, app.atmDatabase, AddressRepository(app.atmDatabase, client), client)

    /** Signs a user up at the stand-in only (nothing stored on the device); returns the user's token. */
    private fun signUp(email: String) = runBlocking {
        // The sign-up goes straight through CreateUserMutation, so the device database stays
        // empty. dataAssertNoErrors fails the test on any GraphQL error.
        client().mutation(CreateUserMutation(CreateUserInput(Optional.Absent, Phone(1, "5550100"), email, "secret1", Optional.Absent)))
            .execute().dataAssertNoErrors.createUser!!.user.userFragment.token!!
    }

    @Test
    fun aRefusedSignInShowsTheInvalidCombinationAndStoresNobodyWhileAnAcceptedOneStoresTheUser() = runBlocking {
        signUp("eve@example.com")
        val users = users()

        // With a wrong password, the test expects SignInFailedException carrying the localized
        // invalid-combination text, and no cached user.
        val refused = users.signInUserCoroutine(SignInUserInput(email = Optional.present("eve@example.com"), password = Optional.present("wrong")))
        assertTrue(refused is SignInUserException.SignInFailedException)
        assertEquals(app.getString(R.string.invalid_email_password_combination), refused!!.message)
        assertNull(users.getUserDataCached().user)

        // A null result means the sign-in succeeded, after which the user is found cached on the
        // device.
        assertNull(users.signInUserCoroutine(SignInUserInput(email = Optional.present("eve@example.com"), password = Optional.present("secret1"))))
        assertEquals("eve@example.com", users.getUserDataCached().user!!.email)
    }

    @Test
    fun userDataComesFromTheDeviceFirstAndFromTheServerOnlyWhenNothingIsStored() = runBlocking {
        // The client carries the new user's token while the device still stores no user, so the
        // first getUserData must ask the server.
        val users = users(client(signUp("fay@example.com")))
        assertNull(users.getUserDataCached().user)

        // Nothing stored: the server's user, which is then stored
        assertEquals("fay@example.com", users.getUserData().user!!.email)
        assertEquals("fay@example.com", users.getUserDataCached().user!!.email)

        // Stored: no request goes out (with the server gone, a request would fail)
        standIn.server.stop()
        assertEquals("fay@example.com", users.getUserData().user!!.email)
    }

    /** The API answers a confirmed phone with an empty error list: that is a success, not an error. */
    @Test
    fun aPhoneConfirmationAnsweredWithNoErrorsSucceeds() {
        // This transport never reaches a network. Each request is answered at once with
        // ConfirmPhone data holding an empty list and no errors.
        val accepting = ApolloClient.Builder().networkTransport(object : NetworkTransport {
            // The cast to D is unchecked because ConfirmPhoneMutation.Data is returned whatever
            // operation was sent.
            @Suppress("UNCHECKED_CAST")
            override fun <D : Operation.Data> execute(request: ApolloRequest<D>) = flowOf(ApolloResponse.Builder(
                request.operation, request.requestUuid, ConfirmPhoneMutation.Data(ConfirmPhoneMutation.ConfirmPhone(emptyList())) as D,
            ).build())
            override fun dispose() {}
        }).build().also { clients += it }
        // blockingFirst waits for the first emitted value. true means the empty list counted as a
        // success.
        assertTrue(users(accepting).confirmPhone("123456").blockingFirst())
    }
}
