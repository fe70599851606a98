/*
 * Drives the address, feature opt-in, account strength, bank account and investment repositories
 * end to end. Each test signs a new user up through CreateUserMutation, stores it in Room and uses
 * an Apollo client that sends the user's token. The server, the database and every client that
 * client() builds belong to one test instance. close() releases them in the order clients,
 * database, server.
 */
package app.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import apistandin.AppApiStandIn
import app.date.DateAdapter
import app.graphql.CreateUserMutation
import app.graphql.input.CreateUserInput
import app.graphql.input.DateTimeScalars
import app.graphql.input.EmploymentStatus
import app.graphql.input.Phone
import app.graphql.input.ProviderInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.invest.models.Address
import app.invest.repository.StockRepository
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.networking.models.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import strengthdata.CalroTraRepository

/** Repositories of a signed-in user against the app API's stand-in, with a real Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignedInRepositoriesTest {
    /**
     * Started while the instance is built, so each test gets a fresh server.
     */
    private val standIn = AppApiStandIn().also { it.start() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, ATMDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Every client that client() builds, so close() can close them all.
     */
    private val clients = mutableListOf<ApolloClient>()

    @After
    fun close() {
        clients.forEach { it.close() }
        db.close()
        standIn.server.stop()
    }

    /**
     * DateAdapter reads the DateTime scalar; a token, when given, goes in the Authorization header
     * of every request.
     */
    private fun client(token: String? = null) = ApolloClient.Builder().serverUrl(standIn.server.url)
        .addCustomScalarAdapter(DateTimeScalars.dateTimeType, DateAdapter)
        .apply { token?.let { addHttpHeader("Authorization", it) } }
        .build().also { clients += it }

    /** Signs a new user up and stores it, as the app does; the client sends the user's token, as its interceptor does. */
    private fun signedIn(email: String): Pair<String, ApolloClient> = runBlocking {
        // Absent optionals are left out of the input, and dataAssertNoErrors throws if the
        // response has errors.
        val user = client().mutation(CreateUserMutation(CreateUserInput(Optional.Absent, Phone(1, "5550100"), email, "secret1", Optional.Absent)))
            .execute().dataAssertNoErrors.createUser!!.user.userFragment
        // The user is written at once, so repositories that read it from db find it.
        db.placementDao.insertUserSync(User(user))
        // The user's id and a second client that sends the user's token.
        user.id!! to client(user.token!!)
    }

    @Test
    fun aNewPrimaryAddressIsStoredOnTheServerAndLocally() = runBlocking {
        val (userId, client) = signedIn("ann@example.com")
        val repository = AddressRepository(db, client)
        // The address is given with a lower-case state and a nine-digit ZIP.
        repository.changePrimaryAddressCoroutine(
            Address("", userId, "12", "Main St", null, "Springfield", "il", "62701-1234")
        )

        val served = repository.getUserAddressesNetworkCoroutine().addresses.single()
        // The server's copy keeps 12 and Main St, has the ZIP cut to its first five digits and is
        // marked primary.
        assertEquals(listOf("12", "Main St", "62701", true), listOf(served.streetNumber, served.streetName, served.zipCode, served.isPrimary))
        // The local read by user id finds the same address with its city.
        assertEquals("Springfield", repository.addressByUserIdCoroutine(userId).addresses.single().city)
    }

    @Test
    fun aFeatureOptInIsSeenByTheNextFetch() = runBlocking {
        val repository = FeatureOptInsRepository(db, signedIn("bo@example.com").second)
        // A new user has no opt-ins.
        assertTrue(repository.fetchFeatureOptIns().isEmpty())

        // The opt-in comes back valid, and the next fetch lists cash_advance as the only valid
        // one.
        assertTrue(repository.userFeatureOptIn("cash_advance").isValid())
        assertEquals(listOf("cash_advance"), repository.fetchFeatureOptIns().filter { it.isValid() }.map { it.feature })
    }

    @Test
    fun accountStrengthCountsAsShownOnlyOnceItsScreenFetchedTheTasks() = runBlocking {
        val repository = CalroTraRepository(context, signedIn("cy@example.com").second)
        // The dashboard's card reads tasks and completion without marking the screen shown
        assertTrue(repository.fetchCalroTraTasks().none { it.isDone })
        // The list has no completion date either.
        assertNull(repository.fetchCalroTraCompletion())
        assertFalse(repository.isCalroTraShown())

        // fetchTasks saves the shown flag to preferences once the tasks are fetched.
        repository.fetchTasks()
        assertTrue(repository.isCalroTraShown())
    }

    @Test
    fun aLinkedBankAccountIsReadUntilItIsUnlinkedAndAnotherIdIsRefused() = runBlocking {
        val client = signedIn("dee@example.com").second
        val repository = BankAccountRepository(client, db)
        // Before any link the account number is null.
        assertNull(repository.fetchBankAccountCoroutine().accountNumber)
        // blockingFirst waits for the Rx link result before the read.
        BankLinkRepository(client, repository)
            .linkBankAccount(ProviderInput(Optional.present("acct-1234"), Optional.present("Bank"), Optional.present("public-token")))
            .blockingFirst()
        // The linked account comes back with account number 1234.
        assertEquals("1234", repository.fetchBankAccountCoroutine().accountNumber)

        // Unlinking an id that is not linked fails with a HandledException whose single error says
        // No such bank account.
        val refused = runCatching { repository.unlinkPaymentAccount("acct-other") }.exceptionOrNull()
        assertEquals("No such bank account", (refused as HandledException).errors.single().message)
        // Unlinking the linked id clears the account again.
        repository.unlinkPaymentAccount("acct-1234")
        assertNull(repository.fetchBankAccountCoroutine().accountNumber)
    }

    @Test
    fun theInvestmentAccountIsAskedForOnceThenServedFromTheCacheUntilCleared() = runBlocking {
        val client = signedIn("eve@example.com").second
        // Both instances share db, while each one keeps its own cached investment account.
        val repository = StockRepository(client, db)
        // No account yet: the mock stands in, and is what the cache holds
        assertTrue(repository.getInvestmentAccount().blockingGet().isMock)

        val submitter = StockRepository(client, db)
        // Submitting the application opens an account, so this instance's next read is no longer
        // the isMock one.
        submitter.submitInvestmentApplication("USA", "1234", EmploymentStatus.EMPLOYED, false, null, null, 100).blockingFirst()
        assertFalse(submitter.getInvestmentAccount().blockingGet().isMock)
        // The first instance keeps its cached answer, for the Rx and the suspend read alike
        assertTrue(repository.getInvestmentAccount().blockingGet().isMock)
        assertTrue(repository.fetchInvestmentAccount().isMock)

        // clearCache drops this instance's cached isMock account, so the next fetch asks the
        // server.
        repository.clearCache()
        val opened = repository.fetchInvestmentAccount()
        assertFalse(opened.isMock)
        // The suspend fetch refills the cache that the Rx read uses, so the same object comes
        // back.
        assertSame(opened, repository.getInvestmentAccount().blockingGet())
    }
}
