/*
 * Exercises the dashboard's invest screens against the app's API. Each test first seeds the
 * signed-in user inside ProgramHost.signIn, adding an opened investment account and sometimes
 * assigned stocks, a linked bank and a deposit. It then starts the dashboard on the invest_explore
 * link or on its INVEST tab. The private helpers walk the view tree: views collects views of a
 * type, shownWhileScrolling gathers the texts seen while sweeping the first laid-out list, and row
 * scrolls until a text shows and returns the clickable view around it. Checks compare visible
 * texts, fragment tags and what the API returns for the account; the pricing test fixes the API
 * clock and restores it in finally.
 */
package com.atm.atm.features.invest

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.callbacks.BottomNavView
import app.common.PhoneNumberFormatter
import app.graphql.AssignAddOnMutation
import app.graphql.CreateOnetimeDepositMutation
import app.graphql.InvestmentAccountsQuery
import app.graphql.LinkBankAccountMutation
import app.graphql.SubmitInvestmentApplicationMutation
import app.graphql.input.AssignAddonInput
import app.graphql.input.CreateOnetimeDepositInput
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentApplicationInput
import app.graphql.input.LinkBankAccountInput
import app.graphql.input.OnetimeDepositRequest
import app.graphql.input.ProviderInput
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
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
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
    /**
     * Searches depth-first with a parent before its children, so the result follows layout order.
     * A view that is itself of the type is included along with every matching descendant.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    /** What the screen shows as its list is scrolled from the top to the end. */
    private fun shownWhileScrolling(activity: DashboardActivity): Set<String> {
        // Only a list already laid out, with non-zero height, counts. With none, the empty set
        // lets a caller's wait keep polling.
        val list = views(activity.window.decorView, RecyclerView::class.java).firstOrNull { it.height > 0 } ?: return emptySet()
        // Scrolling up by a full height until no more is possible rewinds to the top, so the sweep
        // starts at the first item whatever an earlier call left.
        while (list.canScrollVertically(-1)) list.scrollBy(0, -list.height)
        val shown = ProgramHost.visibleTexts(activity).toMutableSet()
        // Half-height steps overlap, so a row cut off at one edge is wholly shown at the next
        // step. For a 1000-pixel list the sweep moves 500 pixels at a time until it reaches the
        // end. The set collapses texts seen more than once.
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

    /** The clickable view around the text view that shows [text], scrolling the list from its top until it shows. */
    private fun row(activity: DashboardActivity, text: String): View {
        // Looked up again on each call because each screen has its own list; without a laid-out
        // list, the screen is searched as it stands.
        val list = views(activity.window.decorView, RecyclerView::class.java).firstOrNull { it.height > 0 }
        // Rewinding first lets the downward search reach a row above the current scroll position.
        list?.run { while (canScrollVertically(-1)) scrollBy(0, -height) }
        fun shown() = views(activity.window.decorView, TextView::class.java).firstOrNull { it.text.toString() == text && it.isShown }
        // Stops once the text shows or the list is at its end. A text that never shows makes the
        // cast on the next line throw instead of returning a wrong view.
        while (shown() == null && list?.canScrollVertically(1) == true) list.scrollBy(0, list.height / 2)
        // Climbs from the text view to the first view, itself included, that has a click listener,
        // which is the row a finger would tap. If no such view exists, first throws.
        return generateSequence(shown() as View) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    private fun tapRow(activity: DashboardActivity, text: String) = row(activity, text).performClick()

    /** Starts the program on the app's link to the explore screen, once that screen shows the stocks. */
    private fun openExplore(): DashboardActivity {
        // An explicit component carries the link as the intent's data, so the dashboard is the
        // activity started.
        val link = Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .setData(Uri.parse("exampleapp://app_navigator/?nav=invest_explore"))
        val activity = ProgramHost.start(link) as DashboardActivity
        // Waits on a name found by scrolling, so the wait passes even when that row starts below
        // the visible area. The wait's result is not asserted here; a list that never loads fails
        // the caller's later checks.
        ProgramHost.waitUntil(activity) { "Crux Health" in shownWhileScrolling(activity) }
        return activity
    }

    @Test
    fun theInvestExploreLinkListsTheStocksThatTheApiHoldsAndASearchThatMatchesNoneSaysSo() {
        // The lambda runs with the user's client as its receiver, which is how the ApolloClient
        // extension openInvestmentAccount is reached before explore opens.
        ProgramHost.signIn { openInvestmentAccount() }
        val activity = openExplore()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ExploreStocksFragment") is ExploreStocksFragment)
        val texts = shownWhileScrolling(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Explore", "Acme Corp", "ACME", "Bolt Energy", "BOLT", "Crux Health", "CRUX")))

        // Rewinds the list before taking the first shown EditText as the search field.
        views(activity.window.decorView, RecyclerView::class.java).first { it.height > 0 }.run { while (canScrollVertically(-1)) scrollBy(0, -height) }
        views(activity.window.decorView, EditText::class.java).first { it.isShown }.setText("zzz")
        // The query matches no stock, so the empty message must show and Acme Corp must be gone.
        // Checking only one of these could pass while the old results still showed.
        assertTrue(ProgramHost.visibleTexts(activity).toString(), ProgramHost.waitUntil(activity) { ProgramHost.visibleTexts(activity).let { "No results" in it && "Acme Corp" !in it } })
    }

    @Test
    fun addingAStockFromItsDetailPlacesTheOrderAtTheApi() {
        // The returned token lets the test query the API afterwards as the same user.
        val token = ProgramHost.signIn { openInvestmentAccount() }
        val activity = openExplore()

        // explore → the stock's detail → its add button → the order screen for that stock
        tapRow(activity, "Acme Corp")
        // These waits give each screen time to load. Their results are not asserted; the
        // containsAll check below fails instead.
        ProgramHost.waitUntil(activity) { "Add" in ProgramHost.visibleTexts(activity) }
        tapRow(activity, "Add")
        ProgramHost.waitUntil(activity) { "Confirm add" in ProgramHost.visibleTexts(activity) }
        val order = ProgramHost.visibleTexts(activity)
        // The order screen is looked up by the tag StockBuyFragment but is a
        // StockExchangeFragment, so the tag, not the class, identifies this step.
        assertTrue(order.toString(), activity.supportFragmentManager.findFragmentByTag("StockBuyFragment") is StockExchangeFragment)
        assertTrue(order.toString(), order.containsAll(listOf("Add stock", "Acme Corp", "Confirm add")))

        // confirming places the order: the order is received and the API's portfolio holds the stock
        tapRow(activity, "Confirm add")
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("OrderReceivedFragment")?.isResumed == true }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("OrderReceivedFragment") is OrderReceivedFragment)
        assertTrue(ProgramHost.visibleTexts(activity).toString(), ProgramHost.visibleTexts(activity).containsAll(listOf("Order received", "Got it")))
        // Asks the API, not the screen, which symbols the portfolio holds. single fails unless the
        // user has exactly one investment account.
        val held = runBlocking { ProgramHost.client(token).query(InvestmentAccountsQuery()).execute() }.dataAssertNoErrors.user!!
            .investmentAccounts!!.single().investmentAccountFragment.portfolio.addonInstruments!!.map { it!!.symbol }
        // Exactly ACME: the confirm must add the chosen stock and nothing else.
        assertEquals(listOf("ACME"), held)
    }

    @Test
    fun theInvestTabShowsThePortfolioThatTheApiHolds() {
        // openInvestmentAccount runs first as an argument, so AssignAddOnMutation receives the new
        // account's id.
        ProgramHost.signIn {
            // one stock added to the portfolio
            mutation(AssignAddOnMutation(AssignAddonInput(investmentAccountId = openInvestmentAccount(), symbol = "ACME"))).execute()
        }
        val activity = ProgramHost.start() as DashboardActivity

        // single throws unless exactly one bottom navigation item carries the INVEST option.
        views(activity.window.decorView, BottomNavView::class.java).single { it.bottomBarOption == NavTab.INVEST }.performClick()
        // A local wait of up to 20 seconds. Each round advances the main looper by 20 ms and
        // sleeps 20 ms, so posted UI work runs and real time passes for work off the main thread.
        // A timeout is not an error here; the fragment and text checks below are.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && "Acme Corp" !in shownWhileScrolling(activity)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        // Checked after the loop, so a load that timed out still reports which screen is current.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PortfolioFragment") is PortfolioFragment)
        val texts = shownWhileScrolling(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your portfolio", "Holdings", "Stocks", "Acme Corp", "ACME")))

        // a tap on the holding's row (the clickable view around its name) opens the stock's detail: ACME, bought, still pending
        tapRow(activity, "Acme Corp")
        // Waiting on the pending label as well as on the resumed screen means the checks below see
        // the detail with its content loaded.
        ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("StockDetailFragment")?.isResumed == true && "Pending buy" in ProgramHost.visibleTexts(activity) }
        val detail = ProgramHost.visibleTexts(activity)
        assertTrue(detail.toString(), activity.supportFragmentManager.findFragmentByTag("StockDetailFragment") is StockDetailFragment)
        assertTrue(detail.toString(), detail.containsAll(listOf("Acme Corp", "MARKET PRICE", "Pending buy")))
    }

    @Test
    fun atTheTenStockLimitAddingAnotherStockOpensTheCannotBuyScreen() {
        ProgramHost.signIn {
            val account = openInvestmentAccount()
            // Assigns the first ten of apistandin.instruments, which fills the portfolio up to the
            // limit that the cannot-buy screen states.
            apistandin.instruments.take(10).forEach { mutation(AssignAddOnMutation(AssignAddonInput(investmentAccountId = account, symbol = it.symbol))).execute() }
        }
        val activity = openExplore()

        // the eleventh stock's detail: its Add opens the screen that tells of the limit, not the order
        tapRow(activity, apistandin.instruments[10].name)
        ProgramHost.waitUntil(activity) { "Add" in ProgramHost.visibleTexts(activity) }
        // Asserting that the button is enabled before the tap tells a disabled Add apart from a
        // wrong destination.
        row(activity, "Add").also { assertTrue("a disabled button takes no tap", it.isEnabled) }.performClick()
        assertTrue(ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("CannotBuyStockFragment")?.isResumed == true })
        // findFragmentByTag returns null only when no fragment with the order screen's tag was
        // ever added and kept.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("StockBuyFragment"))
        val why = ProgramHost.visibleTexts(activity)
        assertTrue(why.toString(), why.containsAll(listOf("Stock limit reached", "You can hold up to 10 stocks. Remove one to add another.", "Got it")))
    }

    @Test
    fun theHoldingsAreWorthWhatTheApisPricesMakeOfTheirFilledOrders() {
        // The test changes this API's clock, so the finally block must restore it or later tests
        // would see the fixed time.
        val api = ProgramHost.appApi!!
        val newYork = ZoneId.of("America/New_York")
        // Turns a day of the month and a New York wall-clock time into an instant, letting the
        // zone rules apply daylight saving instead of a fixed offset.
        fun at(day: Int, hour: Int, minute: Int = 0) = LocalDate.of(2026, 3, day).atTime(hour, minute).atZone(newYork).toInstant()
        try {
            // on Monday 2 March at 10:00 New York time, $1000 deposited and two stocks added
            api.clock = Clock.fixed(at(2, 10), ZoneOffset.UTC)
            // Every mutation inside this block is stamped with the deposit instant fixed just
            // above.
            ProgramHost.signIn {
                val account = openInvestmentAccount()
                mutation(LinkBankAccountMutation(LinkBankAccountInput(provider = ProviderInput(
                    Optional.Present("acct-1234"), Optional.Present("bank"), Optional.Present("public-token"))))).execute()
                // The deposit amount is passed as the string "1000", not as a number.
                mutation(CreateOnetimeDepositMutation(CreateOnetimeDepositInput(request = OnetimeDepositRequest("1000")))).execute()
                listOf("ACME", "BOLT").forEach { mutation(AssignAddOnMutation(AssignAddonInput(investmentAccountId = account, symbol = it))).execute() }
            }
            // seen on Wednesday at noon: the orders were filled at Tuesday's open, each for 5% of the deposit
            api.clock = Clock.fixed(at(4, 12), ZoneOffset.UTC)
            // The clock moves forward before the app starts, so the portfolio is read at the later
            // instant.
            val activity = ProgramHost.start() as DashboardActivity
            views(activity.window.decorView, BottomNavView::class.java).single { it.bottomBarOption == NavTab.INVEST }.performClick()
            // Waits on the second holding's name, so both rows have appeared before the checks
            // below.
            ProgramHost.waitUntil(activity) { "Bolt Energy" in shownWhileScrolling(activity) }

            // each row shows its total return (the sort the list opens with); the largest comes first
            val returns = listOf("ACME" to "Acme Corp", "BOLT" to "Bolt Energy").map { (symbol, name) ->
                val prices = apistandin.instruments.single { it.symbol == symbol }.let { it.priceAt(at(4, 12)) / it.priceAt(at(3, 9, 30)) }
                // The expected total return is the price at the viewing instant divided by the
                // price at the middle day's 9:30, minus one, times 100. For example, 105 against
                // 100 gives (1.05 − 1) × 100 = 5.
                name to (prices - 1) * 100
            }.sortedByDescending { it.second }
            // Each iteration checks one row's return text and yields that row's adapter position,
            // keeping the descending order of returns.
            val rows = returns.map { (name, percent) ->
                val row = row(activity, name)
                val texts = views(row, TextView::class.java).map { it.text.toString() }
                // formatPercent must turn the computed return into exactly the string the row
                // shows, so any rounding difference fails this check.
                assertTrue(texts.toString(), PhoneNumberFormatter.formatPercent(percent) in texts)
                // Climbs to the view whose parent is the RecyclerView and asks for its adapter
                // position, so the order compared is the list's order, not the position on screen.
                generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.let { (it.parent as RecyclerView).getChildAdapterPosition(it) }
            }
            // The larger return was sorted first, so its adapter position must be the smaller one,
            // which shows that the list opens sorted largest first.
            assertTrue(rows.toString(), rows[0] < rows[1])
        } finally {
            // Restores the system clock even when an assertion above fails.
            api.clock = Clock.systemUTC()
        }
    }
}
