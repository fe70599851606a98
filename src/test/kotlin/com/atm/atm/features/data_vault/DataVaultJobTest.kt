/*
 * Robolectric tests of the data vault for a freshly signed-up user. Each test starts the dashboard
 * and pushes AlteFenFragment with navigateAndPop, as the account settings do. Some tests first
 * answer a question through the API with the user's token so the vault holds a card. The tests
 * then poll the visible texts until the expected labels show, either with waitUntil or with a loop
 * that sleeps and idles the main looper.
 */
package com.atm.atm.features.data_vault

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.altefen.AlteFenFragment
import app.altefen.UpdateDataFragment
import app.graphql.AnswerQuestionsMutation
import app.graphql.input.AnswerQuestionInput
import app.graphql.input.QuestionResponse
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import host.ProgramHost
import host.ProgramTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The data vault of a signed-in user: the app's own component builds it, the API stand-in holds the user. */
@RunWith(RobolectricTestRunner::class)
class DataVaultJobTest : ProgramTest() {
    /**
     * The nanoTime suffix gives each test instance its own user.
     */
    private val email = "vault${System.nanoTime()}@example.com"
    /**
     * Set before each test and used to authenticate direct API calls.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        token = ProgramHost.signIn(email)
    }

    @Test
    fun theVaultShowsTheUsersContactDataUnderItsCategory() {
        val dashboard = ProgramHost.start() as DashboardActivity
        // As the account settings open it
        dashboard.navigateAndPop(AlteFenFragment.newInstance(), "AlteFenFragment", true, FragmentTransition.SlideFromRight, ViewMode.Expanded)

        // Polls for up to ten seconds, sleeping so background work can land, then idling the main
        // looper so posted UI work runs.
        val deadline = System.currentTimeMillis() + 10_000
        // All four texts must show together: the vault's title, the Contact category, the email
        // label and the user's own email.
        val seen = { texts: List<String> -> dashboard.getString(R.string.my_data_vault) in texts && "Contact" in texts && "Your Email" in texts && email in texts }
        while (!seen(ProgramHost.visibleTexts(dashboard)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ProgramHost.visibleTexts(dashboard).toString(), seen(ProgramHost.visibleTexts(dashboard)))
    }

    @Test
    fun aCardsEditLinkOpensItsQuestionsInEarn() {
        // Answering the household question with "two" before the start gives the vault a card with
        // an Edit link.
        runBlocking { ProgramHost.client(token).mutation(AnswerQuestionsMutation(AnswerQuestionInput(answers = Optional.present(listOf(QuestionResponse("q-household", "two")))))).execute() }
        val dashboard = ProgramHost.start() as DashboardActivity
        dashboard.navigateAndPop(AlteFenFragment.newInstance(), "AlteFenFragment", true, FragmentTransition.SlideFromRight, ViewMode.Expanded)
        // Looked up again on every call, since the list may rebind, and only an edit view that is
        // shown counts.
        val edit = { ProgramHost.views(dashboard.window.decorView).firstOrNull { it.id == R.id.tv_edit && it.isShown } as TextView? }
        assertTrue(ProgramHost.waitUntil(dashboard) { edit()?.text == dashboard.getString(R.string.edit) })
        (edit()!!.parent as View).performClick() // the link's strip, as a tap on it lands
        // Reads texts only from EarnFragment's own view, so the same question text in the vault
        // underneath cannot satisfy the wait.
        val earn = { dashboard.supportFragmentManager.findFragmentByTag("EarnFragment")?.view?.let { ProgramHost.visibleTexts(dashboard, it) }.orEmpty() }
        assertTrue(earn().toString(), ProgramHost.waitUntil(dashboard) { "How many people live in your household?" in earn() })
    }

    @Test
    fun anUpdateScreenForAQuestionTheVaultDoesNotHoldShowsNoEarlierCard() {
        runBlocking { ProgramHost.client(token).mutation(AnswerQuestionsMutation(AnswerQuestionInput(answers = Optional.present(listOf(QuestionResponse("q-household", "two")))))).execute() }
        val dashboard = ProgramHost.start() as DashboardActivity
        dashboard.navigateAndPop(AlteFenFragment.newInstance(), "AlteFenFragment", true, FragmentTransition.SlideFromRight, ViewMode.Expanded)
        assertTrue(ProgramHost.waitUntil(dashboard) { "How many people live in your household?" in ProgramHost.visibleTexts(dashboard) })
        // Pushes UpdateDataFragment for question id in the demographics category, tagged with that
        // id, and returns a reader of that fragment's visible texts. The reader gives an empty
        // list while the fragment or its view is missing.
        fun update(id: String): () -> List<String> {
            val args = bundleOf("bundle_extra_question_category" to "demographics", "bundle_extra_question_id" to id)
            dashboard.navigateAndPop(UpdateDataFragment().apply { arguments = args }, id, true, FragmentTransition.SlideFromRight, ViewMode.Expanded)
            return { dashboard.supportFragmentManager.findFragmentByTag(id)?.view?.let { ProgramHost.visibleTexts(dashboard, it) }.orEmpty() }
        }
        val household = update("q-household")
        // A question the vault holds shows its text on its update screen.
        assertTrue(household().toString(), ProgramHost.waitUntil(dashboard) { "How many people live in your household?" in household() })
        val unknown = update("q-unknown")
        // waitUntil is used here only to let two seconds pass while the app runs, before the
        // check.
        val settled = System.currentTimeMillis() + 2_000
        ProgramHost.waitUntil(dashboard) { System.currentTimeMillis() > settled }
        // For a question the vault does not hold, the update screen must show no text at all, so
        // no card from the earlier screen appears on it.
        assertEquals(emptyList<String>(), unknown())
    }
}
