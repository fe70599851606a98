package com.atm.atm.features.settings

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.graphql.LinkBankAccountMutation
import app.graphql.input.LinkBankAccountInput
import app.graphql.input.ProviderInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.fragments.LinkedBankAccountFragment
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import host.ProgramHost
import host.ProgramTest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The linked bank account screen of the settings, for a signed-in user whose account the API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class LinkedBankAccountJobTest : ProgramTest() {
    /** Signs up on the API's stand-in, links a bank account there, and stores the user as the app does. */
    @Before
    fun signInWithALinkedBank() {
        ProgramHost.signIn {
            mutation(LinkBankAccountMutation(LinkBankAccountInput(provider = ProviderInput(
                Optional.present("acct-4321"), Optional.present("First Bank"), Optional.present("public-token"),
            )))).execute()
        }
    }

    @Test
    fun theLinkedAccountShowsAndUnlinkingItAtTheApiLeavesTheLinkPrompt() {
        val dashboard = ProgramHost.start() as DashboardActivity
        // As the account settings open it
        dashboard.navigateAndPop(
            LinkedBankAccountFragment.newInstance(), "LinkedBankAccountsFragment", true, FragmentTransition.SlideFromRight, ViewMode.Expanded,
        )
        waitFor(dashboard) { "Account ending in 4321" in it && "First Bank" in it } // the bank's name, not the account's id

        val screen = dashboard.supportFragmentManager.findFragmentByTag("LinkedBankAccountsFragment") as LinkedBankAccountFragment
        val unlink = screen.requireView().findViewById<android.view.View>(R.id.tv_unlink_account)!!
        assertTrue(unlink.getGlobalVisibleRect(android.graphics.Rect())) // on the screen, below the list
        unlink.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor(dashboard) { "Primary account" in it && "Link bank" in it && it.none { text -> "4321" in text } }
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
