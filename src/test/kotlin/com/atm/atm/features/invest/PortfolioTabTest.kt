package com.atm.atm.features.invest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BottomNavView
import app.graphql.AssignAddOnMutation
import app.graphql.SubmitInvestmentApplicationMutation
import app.graphql.input.AssignAddonInput
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentApplicationInput
import app.graphql.input.SubmitInvestmentApplicationInput
import app.home.NavTab
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.fragments.PortfolioFragment
import com.atm.atm.features.invest.fragments.StockDetailFragment
import host.ProgramHost
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard's INVEST tab: the signed-in user's portfolio from the app's API. */
@RunWith(RobolectricTestRunner::class)
class PortfolioTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers()
    }

    @Before
    fun composeRunsAgain() = ProgramHost.composeRunsAgain()

    @After
    fun closeTheAppsDatabase() = ProgramHost.closeDatabase()

    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    /** What the screen shows as its list is scrolled from the top to the end. */
    private fun shownWhileScrolling(activity: DashboardActivity): Set<String> {
        val list = views(activity.window.decorView, RecyclerView::class.java).firstOrNull { it.height > 0 } ?: return emptySet()
        while (list.canScrollVertically(-1)) list.scrollBy(0, -list.height)
        val shown = ProgramHost.visibleTexts(activity).toMutableSet()
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            shown += ProgramHost.visibleTexts(activity)
        }
        return shown
    }

    @Test
    fun theInvestTabShowsThePortfolioThatTheApiHolds() {
        ProgramHost.signIn {
            // an accepted investment application, then one stock added to the portfolio
            val account = mutation(SubmitInvestmentApplicationMutation(SubmitInvestmentApplicationInput(
                investmentApplication = InvestmentApplicationInput(EmploymentStatus.EMPLOYED, last4Ssn = Optional.Present("1234"), country = "USA")
            ))).execute().dataAssertNoErrors.submitInvestmentApplication!!.investmentAccount!!.investmentAccountFragment.id
            mutation(AssignAddOnMutation(AssignAddonInput(investmentAccountId = account, symbol = "ACME"))).execute()
        }
        val activity = ProgramHost.start() as DashboardActivity

        views(activity.window.decorView, BottomNavView::class.java).single { it.bottomBarOption == NavTab.INVEST }.performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && "Acme Corp" !in shownWhileScrolling(activity)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        assertTrue(activity.supportFragmentManager.findFragmentByTag("PortfolioFragment") is PortfolioFragment)
        val texts = shownWhileScrolling(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your portfolio", "Holdings", "Stocks", "Acme Corp", "ACME")))

        // a tap on the holding's row (the clickable view around its name) opens the stock's detail: ACME, bought, still pending
        val title = views(activity.window.decorView, TextView::class.java).first { it.text.toString() == "Acme Corp" }
        generateSequence(title as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("StockDetailFragment")?.isResumed == true && "Pending buy" in ProgramHost.visibleTexts(activity) }
        val detail = ProgramHost.visibleTexts(activity)
        assertTrue(detail.toString(), activity.supportFragmentManager.findFragmentByTag("StockDetailFragment") is StockDetailFragment)
        assertTrue(detail.toString(), detail.containsAll(listOf("Acme Corp", "MARKET PRICE", "Pending buy")))
    }
}
