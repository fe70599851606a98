package com.atm.atm.features.settings

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.date.DateAdapter
import app.graphql.CreateUserMutation
import app.graphql.LinkBankAccountMutation
import app.graphql.RegistrationCompleteMutation
import app.graphql.UserQuery
import app.graphql.input.CreateUserInput
import app.graphql.input.DateTimeScalars
import app.graphql.input.LinkBankAccountInput
import app.graphql.input.Phone
import app.graphql.input.ProviderInput
import app.graphql.input.RegistrationCompleteInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.fragments.LinkedBankAccountFragment
import com.atm.atm.prod.R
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
import org.robolectric.shadows.ShadowDialog

/** The linked bank account screen of the settings, for a signed-in user whose account the API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class LinkedBankAccountJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers()
    }

    /** Signs up on the API's stand-in, links a bank account there, and stores the user as the app does. */
    @Before
    fun signInWithALinkedBank() = runBlocking {
        ProgramHost.setUpDevice()
        fun client(token: String? = null) = ApolloClient.Builder().serverUrl(System.getProperty("atm.graphqlUrl")!!)
            .addCustomScalarAdapter(DateTimeScalars.dateTimeType, DateAdapter)
            .apply { token?.let { addHttpHeader("Authorization", it) } }.build()
        val created = client().mutation(
            CreateUserMutation(CreateUserInput(Optional.Absent, Phone(1, "5550100"), "lin${System.nanoTime()}@example.com", "secret1", Optional.Absent))
        ).execute().dataAssertNoErrors.createUser!!.user.userFragment
        val signedIn = client(created.token)
        signedIn.mutation(RegistrationCompleteMutation(RegistrationCompleteInput())).execute()
        signedIn.mutation(LinkBankAccountMutation(LinkBankAccountInput(provider = ProviderInput(
            Optional.present("acct-4321"), Optional.present("First Bank"), Optional.present("public-token"),
        )))).execute()
        val user = signedIn.query(UserQuery()).execute().dataAssertNoErrors.user!!.userFragment
        withContext(Dispatchers.IO) {
            ATMDatabase.getDatabase(ApplicationProvider.getApplicationContext()).placementDao
                .insertUserSync(User(user).apply { token = created.token })
        }
    }

    @After
    fun closeTheAppsDatabase() = ProgramHost.closeDatabase()

    @Test
    fun theLinkedAccountShowsAndUnlinkingItAtTheApiLeavesTheLinkPrompt() {
        val dashboard = ProgramHost.start() as DashboardActivity
        // As the account settings open it
        dashboard.navigateAndPop(
            LinkedBankAccountFragment.newInstance(), "LinkedBankAccountsFragment", true, FragmentTransition.SlideFromRight, ViewMode.Expanded,
        )
        waitFor(dashboard) { "Linked bank last four 4321" in it }

        val screen = dashboard.supportFragmentManager.findFragmentByTag("LinkedBankAccountsFragment") as LinkedBankAccountFragment
        screen.requireView().findViewById<android.view.View>(R.id.tv_unlink_account)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor(dashboard) { "Primary account" in it && it.none { text -> "4321" in text } }
    }

    private fun waitFor(activity: DashboardActivity, seen: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!seen(ProgramHost.visibleTexts(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), seen(ProgramHost.visibleTexts(activity)))
    }
}
