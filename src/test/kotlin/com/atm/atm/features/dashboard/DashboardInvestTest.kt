/*
 * Robolectric tests that sign in a user whose investment application has been submitted through
 * the Apollo client, then reach investing from the dashboard. Each test passes or omits the SSN
 * digits to steer the application's KYC result, opens DashboardActivity by an app navigator link
 * or by the INVEST tab, and polls with waitUntil until a fragment with a given tag is resumed
 * before it asserts that fragment's type. views and tapRow walk the window's view tree to find a
 * row by its exact text and tap it. tapRow scrolls every list while it waits, so it relies on
 * waitUntil calling its block again and again.
 */
package com.atm.atm.features.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.callbacks.BottomNavView
import app.graphql.AssignAddOnMutation
import app.graphql.SubmitInvestmentApplicationMutation
import app.graphql.input.AssignAddonInput
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentApplicationInput
import app.graphql.input.SubmitInvestmentApplicationInput
import app.home.NavTab
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.fragments.InvestKycMessageFragment
import com.atm.atm.features.invest.fragments.StockDetailFragment
import features.self_funding.fragments.ObreRelIntroFragment
import host.ProgramHost
import host.ProgramTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard's routes into investing: the invest link through the home screen's account check, the INVEST tab, and self-funding from the portfolio. */
@RunWith(RobolectricTestRunner::class)
class DashboardInvestTest : ProgramTest() {
    /**
     * Collects the given view and each of its descendants that is an instance of type, depth-first
     * in child order. For example, a FrameLayout holding two TextViews, searched for TextView,
     * gives those two in the order they were added.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    /**
     * Opens DashboardActivity directly with an app navigator URI whose nav parameter is nav, so
     * link("invest") carries ?nav=invest.
     */
    private fun link(nav: String) = Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
        .setData(Uri.parse("exampleapp://app_navigator/?nav=$nav"))

    /** An investment application; without the last digits of the SSN, the stand-in's KYC fails it. Returns the account's id. */
    private suspend fun ApolloClient.apply(last4Ssn: String?) = mutation(SubmitInvestmentApplicationMutation(SubmitInvestmentApplicationInput(
        investmentApplication = InvestmentApplicationInput(EmploymentStatus.EMPLOYED, last4Ssn = Optional.presentIfNotNull(last4Ssn), country = "USA")
    ))).execute().dataAssertNoErrors.submitInvestmentApplication!!.investmentAccount!!.investmentAccountFragment.id

    /** Taps the clickable view around the text view that shows [text], once a list shows it. */
    private fun tapRow(activity: DashboardActivity, text: String) {
        // Only an exact text match that is shown counts, so copies of the text on hidden screens
        // are skipped.
        fun shown() = views(activity.window.decorView, TextView::class.java).firstOrNull { it.text.toString() == text && it.isShown }
        // While the row is missing, each RecyclerView is scrolled by half its height and the block
        // returns false, so each poll moves the lists further along. The false.also keeps the
        // block's result false after that side effect.
        ProgramHost.waitUntil(activity) { shown() != null || false.also { views(activity.window.decorView, RecyclerView::class.java).forEach { it.scrollBy(0, it.height / 2) } } }
        // Walks up from the text view, itself included, and clicks the first view that has a click
        // listener. If the row never showed, the cast of a null fails; if no ancestor is
        // clickable, first throws.
        generateSequence(shown() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun theInvestLinkShowsTheApplicationsStatus() {
        // signIn's block has the ApolloClient as its receiver, which is what lets the apply
        // extension run for the signed-in user before the dashboard starts.
        ProgramHost.signIn { apply(last4Ssn = null) }
        val activity = ProgramHost.start(link("invest")) as DashboardActivity
        // The wait is for a resumed modal rather than just an added one, so its texts are laid out
        // before visibleTexts reads them.
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("InvestKYCMessageModalFragment")?.isResumed == true }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("InvestKYCMessageModalFragment") is InvestKycMessageFragment)
        // The visible texts serve as the failure message, so a failing run shows what the screen
        // held instead.
        assertTrue(ProgramHost.visibleTexts(activity).toString(), "Submission error" in ProgramHost.visibleTexts(activity))
    }

    @Test
    fun thePortfoliosSavingsRowOpensTheDepositIntro() {
        // With the SSN digits the application passes KYC, so the INVEST tab shows the portfolio
        // rather than the KYC message.
        ProgramHost.signIn { apply(last4Ssn = "1234") }
        val activity = ProgramHost.start() as DashboardActivity
        // single throws unless exactly one bottom bar option is the INVEST tab.
        views(activity.window.decorView, BottomNavView::class.java).single { it.bottomBarOption == NavTab.INVEST }.performClick()
        tapRow(activity, "Savings") // the portfolio's cash
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("ObreRelIntroFragment")?.isResumed == true }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ObreRelIntroFragment") is ObreRelIntroFragment)
    }

    @Test
    fun theInvestTabLeavesTheScreensOpenedOnTheTabBefore() {
        // The id that apply returns assigns a stock to the new account, so the portfolio later
        // lists it as a holding.
        ProgramHost.signIn { mutation(AssignAddOnMutation(AssignAddonInput(investmentAccountId = apply(last4Ssn = "1234"), symbol = "ACME"))).execute() }
        val activity = ProgramHost.start(link("invest_explore")) as DashboardActivity
        tapRow(activity, "Acme Corp") // explore → the stock's detail
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("StockDetailFragment")?.isResumed == true }

        // Tapping INVEST while the stock detail opened from explore is showing must return to the
        // portfolio. The zero back stack count below checks that the detail is not kept
        // underneath.
        views(activity.window.decorView, BottomNavView::class.java).single { it.bottomBarOption == NavTab.INVEST }.performClick()
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("PortfolioFragment")?.isResumed == true }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        // The same name now appears as a portfolio holding, and tapping it opens the stock detail
        // again.
        tapRow(activity, "Acme Corp") // the holding
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("StockDetailFragment")?.isResumed == true }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("StockDetailFragment") is StockDetailFragment)
    }
}
