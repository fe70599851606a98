/*
 * Runs the self-funding flow end to end under Robolectric, tapping screens by their visible text.
 * Before each test, ProgramHost signs a user in and links a bank account while doing so, and keeps
 * the returned token. Each test then opens the deposit activity through the dashboard's intro via
 * openSelfFunding, so that helper must run before any tap. The first test reads the saved deposit
 * back from the test API with the same token. The second checks that an over-limit amount keeps
 * the user on the amount screen. The third saves and recreates the activity, then checks that
 * confirming does not leave the loader running.
 */
package com.atm.atm.features.self_funding

import app.graphql.LinkBankAccountMutation
import app.graphql.UserRecurringDepositConfigurationsQuery
import app.graphql.input.DepositInterval
import app.graphql.input.LinkBankAccountInput
import app.graphql.input.ProviderInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.self_funding.activities.ObreRelActivity
import features.self_funding.fragments.DepositConfirmFragment
import features.self_funding.fragments.DepositInputFragment
import features.self_funding.fragments.DepositSuccessFragment
import features.self_funding.fragments.ObreRelIntroFragment
import host.ProgramHost
import host.ProgramHost.views
import host.ProgramTest
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import com.atm.atm.prod.R
import selectionbuttons.TextInputView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Self-funding: a signed-in user with a linked bank sets up a weekly deposit, which the API stand-in stores. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SelfFundingJobTest : ProgramTest() {
    private lateinit var token: String

    @Before
    fun signInWithALinkedBank() {
        // The block's mutation links account id acct-4321, which the first test later expects back
        // as the stored deposit's bankAccountId.
        token = ProgramHost.signIn {
            mutation(LinkBankAccountMutation(LinkBankAccountInput(provider = ProviderInput(
                Optional.present("acct-4321"), Optional.present("First Bank"), Optional.present("public-token"),
            )))).execute()
        }
    }

    @Test
    fun aWeeklyDepositConfirmedOnTheSelfFundingScreensIsStoredAtTheApi() {
        val funding = openSelfFunding()
        ProgramHost.tap(funding, "Confirm") // the preset: $5.00, weekly
        // The wait's result is ignored here; the assertion below catches a stall and shows the
        // current fragment in its message.
        ProgramHost.waitUntil(funding) { funding.currentFragment is DepositConfirmFragment }
        ProgramHost.tap(funding, "Confirm auto deposit")
        ProgramHost.waitUntil(funding) { funding.currentFragment is DepositSuccessFragment }
        assertTrue(funding.currentFragment.toString(), funding.currentFragment is DepositSuccessFragment)

        // Queries with the same token, so only this user's deposit configurations come back;
        // either !! fails the test if the user or the list is null.
        val stored = runBlocking {
            ProgramHost.client(token).query(UserRecurringDepositConfigurationsQuery()).execute().dataAssertNoErrors.user!!.userRecurringDepositConfigurations!!
                .map { it.userRecurringDepositConfigurationFragment }
        }
        // Comparing whole lists means exactly one configuration must exist, so a duplicate
        // submission would fail here.
        assertEquals(listOf(5.0), stored.map { it.amount })
        assertEquals(listOf(DepositInterval.WEEKLY), stored.map { it.depositInterval })
        assertEquals(listOf("acct-4321"), stored.map { it.bankAccountId })
    }

    @Test
    fun anAmountOverTheLimitShowsWhyAndStaysOnTheAmountScreen() {
        val funding = openSelfFunding()
        // single() fails unless the amount screen shows exactly one TextInputView; 5000 is well
        // above the 200 cap that the expected message names.
        views(funding.window.decorView).filterIsInstance<TextInputView>().single().setText("5000")
        ProgramHost.tap(funding, "Confirm")
        ProgramHost.waitUntil(funding) { "Deposit amount cannot exceed 200" in ProgramHost.visibleTexts(funding) }
        assertTrue(ProgramHost.visibleTexts(funding).toString(), "Deposit amount cannot exceed 200" in ProgramHost.visibleTexts(funding))
        // Still on the input fragment proves the error blocked navigation rather than showing on a
        // later screen.
        assertTrue(funding.currentFragment is DepositInputFragment)
    }

    @Test
    fun aConfirmOnTheScreenRestoredAfterTheProcessEndedLeavesNoSpinner() {
        val funding = openSelfFunding()
        ProgramHost.tap(funding, "Confirm")
        ProgramHost.waitUntil(funding) { funding.currentFragment is DepositConfirmFragment }
        // the system ends the app's process in the background; the user comes back to the confirm screen
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(funding, it) }
        // A new activity instance is built from the same intent and the saved bundle, so its
        // fragments come back from saved state as after the process ended.
        val restored = Robolectric.buildActivity(ObreRelActivity::class.java, funding.intent).setup(state).get()
        ProgramHost.waitUntil(restored) { restored.currentFragment is DepositConfirmFragment }
        ProgramHost.tap(restored, "Confirm auto deposit")
        // Reads the refresh state of the loader inside whichever fragment the restored activity
        // currently shows.
        fun spinning() = restored.currentFragment!!.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_loader)!!.isRefreshing
        // The wait gives a spinner time to appear. If the loader is still refreshing when the wait
        // ends, the assertion below fails; only a run where it is off at that point passes.
        ProgramHost.waitUntil(restored) { spinning() }
        assertFalse(spinning())
    }

    /** Opens self-funding as the program does (its intro's Get started), up to the amount screen. */
    private fun openSelfFunding(): ObreRelActivity {
        // The cast fails the test if the no-argument start lands on anything but the dashboard.
        val dashboard = ProgramHost.start() as DashboardActivity
        dashboard.navigate(ObreRelIntroFragment.newInstance()) // as the settings and the invest tab open it
        ProgramHost.tap(dashboard, "Get started")
        // Get started records an activity start on the dashboard's shadow; that intent is launched
        // here, with 500 ms as the quietMillis value.
        val funding = ProgramHost.start(shadowOf(dashboard).nextStartedActivity, quietMillis = 500) as ObreRelActivity
        ProgramHost.waitUntil(funding) { funding.currentFragment is DepositInputFragment }
        return funding
    }
}
