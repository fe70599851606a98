package com.atm.atm.features.data_vault

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.altefen.AlteFenFragment
import app.date.DateAdapter
import app.graphql.CreateUserMutation
import app.graphql.RegistrationCompleteMutation
import app.graphql.UserQuery
import app.graphql.input.CreateUserInput
import app.graphql.input.DateTimeScalars
import app.graphql.input.Phone
import app.graphql.input.RegistrationCompleteInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import host.ProgramHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The data vault of a signed-in user: the app's own component builds it, the API stand-in holds the user. */
@RunWith(RobolectricTestRunner::class)
class DataVaultJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers()
    }

    private val email = "vault${System.nanoTime()}@example.com"

    @Before
    fun signIn() = runBlocking {
        ProgramHost.setUpDevice()
        fun client(token: String? = null) = ApolloClient.Builder().serverUrl(System.getProperty("atm.graphqlUrl")!!)
            .addCustomScalarAdapter(DateTimeScalars.dateTimeType, DateAdapter)
            .apply { token?.let { addHttpHeader("Authorization", it) } }.build()
        val created = client().mutation(CreateUserMutation(CreateUserInput(Optional.Absent, Phone(1, "5550100"), email, "secret1", Optional.Absent)))
            .execute().dataAssertNoErrors.createUser!!.user.userFragment
        val signedIn = client(created.token)
        signedIn.mutation(RegistrationCompleteMutation(RegistrationCompleteInput())).execute()
        val user = signedIn.query(UserQuery()).execute().dataAssertNoErrors.user!!.userFragment
        withContext(Dispatchers.IO) {
            ATMDatabase.getDatabase(ApplicationProvider.getApplicationContext()).placementDao
                .insertUserSync(User(user).apply { token = created.token })
        }
    }

    @After
    fun closeTheAppsDatabase() = ProgramHost.closeDatabase()

    @Test
    fun theVaultShowsTheUsersContactDataUnderItsCategory() {
        val dashboard = ProgramHost.start() as DashboardActivity
        // As the account settings open it
        dashboard.navigateAndPop(AlteFenFragment.newInstance(), "AlteFenFragment", true, FragmentTransition.SlideFromRight, ViewMode.Expanded)

        val deadline = System.currentTimeMillis() + 10_000
        val seen = { texts: List<String> -> "Contact" in texts && "Your Email" in texts && email in texts }
        while (!seen(ProgramHost.visibleTexts(dashboard)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ProgramHost.visibleTexts(dashboard).toString(), seen(ProgramHost.visibleTexts(dashboard)))
    }
}
