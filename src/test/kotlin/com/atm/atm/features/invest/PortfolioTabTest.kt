package com.atm.atm.features.invest

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.callbacks.BottomNavView
import app.graphql.AssignAddOnMutation
import app.graphql.InvestmentAccountsQuery
import app.graphql.SubmitInvestmentApplicationMutation
import app.graphql.input.AssignAddonInput
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentApplicationInput
import app.graphql.input.SubmitInvestmentApplicationInput
import app.home.NavTab
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.fragments.ExploreStocksFragment
import com.atm.atm.features.invest.fragments.OrderReceivedFragment
import com.atm.atm.features.invest.fragments.PortfolioFragment
import com.atm.atm.features.invest.fragments.StockExchangeFragment
import com.atm.atm.features.invest.fragments.StockDetailFragment
import host.ProgramHost
import host.ProgramTest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard's INVEST tab: the signed-in user's portfolio from the app's API. */
@RunWith(RobolectricTestRunner::class)
class PortfolioTabTest : ProgramTest() {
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

    /** An accepted investment application: the new account's id. */
    private suspend fun ApolloClient.openInvestmentAccount() = mutation(SubmitInvestmentApplicationMutation(SubmitInvestmentApplicationInput(
        investmentApplication = InvestmentApplicationInput(EmploymentStatus.EMPLOYED, last4Ssn = Optional.Present("1234"), country = "USA")
    ))).execute().dataAssertNoErrors.submitInvestmentApplication!!.investmentAccount!!.investmentAccountFragment.id

    /** Taps the clickable view around the text view that shows [text], scrolling the list from its top until it shows. */
    private fun tapRow(activity: DashboardActivity, text: String) {
        val list = views(activity.window.decorView, RecyclerView::class.java).firstOrNull { it.height > 0 }
        list?.run { while (canScrollVertically(-1)) scrollBy(0, -height) }
        fun shown() = views(activity.window.decorView, TextView::class.java).firstOrNull { it.text.toString() == text && it.isShown }
        while (shown() == null && list?.canScrollVertically(1) == true) list.scrollBy(0, list.height / 2)
        generateSequence(shown() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Starts the program on the app's link to the explore screen, once that screen shows the stocks. */
    private fun openExplore(): DashboardActivity {
        val link = Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .setData(Uri.parse("exampleapp://app_navigator/?nav=invest_explore"))
        val activity = ProgramHost.start(link) as DashboardActivity
        ProgramHost.waitUntil(activity) { "Crux Health" in shownWhileScrolling(activity) }
        return activity
    }

    @Test
    fun theInvestExploreLinkListsTheStocksThatTheApiHolds() {
        ProgramHost.signIn { openInvestmentAccount() }
        val activity = openExplore()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ExploreStocksFragment") is ExploreStocksFragment)
        val texts = shownWhileScrolling(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Explore", "Acme Corp", "ACME", "Bolt Energy", "BOLT", "Crux Health", "CRUX")))
    }

    @Test
    fun addingAStockFromItsDetailPlacesTheOrderAtTheApi() {
        val token = ProgramHost.signIn { openInvestmentAccount() }
        val activity = openExplore()

        // explore → the stock's detail → its add button → the order screen for that stock
        tapRow(activity, "Acme Corp")
        ProgramHost.waitUntil(activity) { "Add" in ProgramHost.visibleTexts(activity) }
        tapRow(activity, "Add")
        ProgramHost.waitUntil(activity) { "Confirm add" in ProgramHost.visibleTexts(activity) }
        val order = ProgramHost.visibleTexts(activity)
        assertTrue(order.toString(), activity.supportFragmentManager.findFragmentByTag("StockBuyFragment") is StockExchangeFragment)
        assertTrue(order.toString(), order.containsAll(listOf("Add stock", "Acme Corp", "Confirm add")))

        // confirming places the order: the order is received and the API's portfolio holds the stock
        tapRow(activity, "Confirm add")
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("OrderReceivedFragment")?.isResumed == true }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("OrderReceivedFragment") is OrderReceivedFragment)
        assertTrue(ProgramHost.visibleTexts(activity).toString(), ProgramHost.visibleTexts(activity).containsAll(listOf("Order received", "Got it")))
        val held = runBlocking { ProgramHost.client(token).query(InvestmentAccountsQuery()).execute() }.dataAssertNoErrors.user!!
            .investmentAccounts!!.single().investmentAccountFragment.portfolio.addonInstruments!!.map { it!!.symbol }
        assertEquals(listOf("ACME"), held)
    }

    @Test
    fun theInvestTabShowsThePortfolioThatTheApiHolds() {
        ProgramHost.signIn {
            // one stock added to the portfolio
            mutation(AssignAddOnMutation(AssignAddonInput(investmentAccountId = openInvestmentAccount(), symbol = "ACME"))).execute()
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
        tapRow(activity, "Acme Corp")
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("StockDetailFragment")?.isResumed == true && "Pending buy" in ProgramHost.visibleTexts(activity) }
        val detail = ProgramHost.visibleTexts(activity)
        assertTrue(detail.toString(), activity.supportFragmentManager.findFragmentByTag("StockDetailFragment") is StockDetailFragment)
        assertTrue(detail.toString(), detail.containsAll(listOf("Acme Corp", "MARKET PRICE", "Pending buy")))
    }
}
