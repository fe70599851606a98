/*
 * Checks that the account deep link opens the settings hub for a user whose first name was set to
 * Pia during sign-in. The test then taps the personal information row and expects that screen to
 * show the same name. row finds the tappable list item for a label, and waitFor polls the visible
 * texts until a condition holds or time runs out.
 */
package com.atm.atm.features.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.graphql.UpdateUserMutation
import app.graphql.input.UpdateUserInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.fragments.AccountSettingsFragment
import com.atm.atm.features.settings.fragments.PersonalInformationFragment
import host.ProgramHost
import host.ProgramTest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings hub that the account link opens, for a signed-in user whom the API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsJobTest : ProgramTest() {
    @Before
    fun signIn() {
        // Pia is the text that both waits in the test look for.
        ProgramHost.signIn { mutation(UpdateUserMutation(UpdateUserInput(firstName = Optional.present("Pia")))).execute() }
    }

    @Test
    fun theAccountLinkListsTheUsersSettingsAndPersonalInformationOpensWithTheUser() {
        // The URI's nav query is account; the tag check two lines down confirms it lands on
        // AccountSettingsFragment.
        val dashboard = ProgramHost.start(Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .setData(Uri.parse("atmapp://app_navigator/?nav=account"))) as DashboardActivity
        val personalInformation = dashboard.getString(com.atm.atm.prod.R.string.personal_information)
        waitFor(dashboard) { "Pia" in it && personalInformation in it }
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("AccountSettingsFragment") is AccountSettingsFragment)

        // Fails with a null-pointer error if no row shows the label.
        row(dashboard.window.decorView, personalInformation)!!.performClick()
        waitFor(dashboard) { dashboard.supportFragmentManager.findFragmentByTag("PersonalInformationFragment") is PersonalInformationFragment && "Pia" in it }
    }

    /** The list row that shows [text]. */
    private fun row(view: View, text: String): View? = when {
        // The match is on the whole text, so a label that only contains the string is skipped.
        view is TextView && view.text.toString() == text -> view
        // Depth-first, in child order. When the group is a RecyclerView, the method climbs from
        // the found text to the list's direct child. For example, RecyclerView > LinearLayout >
        // TextView yields the LinearLayout, the item view that receives the click.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
            ?.let { found -> if (view is RecyclerView) generateSequence(found) { it.parent as? View }.first { it.parent == view } else found }
        else -> null
    }

    /**
     * Polls for up to 30 s of wall time, sleeping 20 ms and then draining the main looper so
     * posted UI work and network callbacks can run. The final assertion rechecks once and prints
     * every visible text on failure.
     */
    private fun waitFor(activity: DashboardActivity, seen: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!seen(ProgramHost.visibleTexts(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), seen(ProgramHost.visibleTexts(activity)))
    }
}
