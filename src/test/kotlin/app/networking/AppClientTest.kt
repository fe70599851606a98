package app.networking

import androidx.test.core.app.ApplicationProvider
import app.data.AddressRepository
import app.data.CreateUserMutationDataModel
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.splash.activities.LogoutActivity
import com.atm.atm.shared.data.repository.UserRepository
import host.ProgramHost
import host.ProgramTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's ApolloClient as ATMApplication's component builds and injects it, against the stand-ins its settings name. */
@RunWith(RobolectricTestRunner::class)
class AppClientTest : ProgramTest() {
    @Test
    fun theSignedInUsersTokenGoesWithTheNextRequestAndTheIpLookupReachesTheSetting() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ATMApplication>()
        ProgramHost.setUpDevice()
        val client = LogoutActivity().also { app.androidInjector().inject(it) }.apolloClient
        val users = UserRepository(app, app.atmDatabase, AddressRepository(app.atmDatabase, client), client)
        assertNull(users.fetchUserData().user)

        // Sign-up stores the user with its token; the token interceptor sends it, so the API knows who asks
        users.createUser(CreateUserMutationDataModel("dee@example.com", "+1", "5550100", "secret1", null)).blockingFirst()
        assertEquals("dee@example.com", users.fetchUserData().user!!.email)

        // The data-warehouse interceptor looked the client's address up at the stand-in, in the background
        repeat(50) { if (app.getClientIPV4HeaderValue() == null) Thread.sleep(100) }
        assertEquals("127.0.0.1", app.getClientIPV4HeaderValue())
    }
}
