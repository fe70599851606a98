package app.observers

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.banklink.webview.PlaidLinkWebActivity
import app.callbacks.BottomNavView
import app.graphql.LinkBankAccountMutation
import app.graphql.WithdrawalMutation
import app.graphql.input.Amount
import app.graphql.input.CreateWithdrawalInput
import app.graphql.input.LinkBankAccountInput
import app.graphql.input.ProviderInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.banklink.activities.PlaidLinkActivity
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.fragments.AccountSettingsFragment
import com.atm.atm.prod.R
import com.robinhood.ticker.TickerView
import host.ProgramHost
import host.ProgramTest
import host.ProgramHost.tap
import host.ProgramHost.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The dashboard's wallet tab: the signed-in user's balance and transactions from the app's API. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : ProgramTest() {
    companion object {
        /** The app reaches this test's own API stand-in, whose user gets credited below. */
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers(fresh = true)
    }

    /** A registered user with two rewards at the API, stored on the device as the app stores a signed-in user. */
    private fun signIn(email: String, bank: String? = null) = ProgramHost.signIn(email) {
        bank?.let { // linked through Plaid's link, as the app's link screen ends
            mutation(LinkBankAccountMutation(LinkBankAccountInput(provider = ProviderInput(
                Optional.Present("acct-1234"), Optional.Present(it), Optional.Present("public-token"))))).execute()
        }
        ProgramHost.appApi!!.credit(email, 12.5, "Survey reward")
        Thread.sleep(5) // a later time stamp: the newer transaction
        ProgramHost.appApi!!.credit(email, 3.0, "Daily bonus")
    }

    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    /** The tickers' amounts from the top of the screen down. */
    private fun tickers(activity: DashboardActivity) = views(activity.window.decorView, TickerView::class.java)
        .sortedBy { IntArray(2).also(it::getLocationOnScreen)[1] }.map { it.text }

    private fun openWallet(activity: DashboardActivity, vararg shown: String, balances: List<String>? = null) {
        views(activity.window.decorView, BottomNavView::class.java).single { it.bottomBarOption == app.home.NavTab.WALLET }.performClick()
        waitUntil(activity) { ProgramHost.visibleTexts(activity).containsAll(shown.toList()) && (balances == null || tickers(activity) == balances) }
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for both rows below the balances
    fun theWalletTabShowsTheBalanceAndTheTransactionsThatTheApiHolds() {
        signIn("wally${System.nanoTime()}@example.com")
        val activity = ProgramHost.start() as DashboardActivity
        openWallet(activity, "Daily bonus", "Survey reward", balances = listOf("$15.50", "$15.50"))

        assertTrue(activity.supportFragmentManager.findFragmentByTag("WalletFragment") is WalletFragment)
        val texts = ProgramHost.visibleTexts(activity)
        // Newest first, as the API sends them, each with its amount
        assertEquals(listOf("Daily bonus", "$3.00", "Survey reward", "$12.50"),
            texts.filter { it in setOf("Survey reward", "Daily bonus", "$3.00", "$12.50") })
        // Lifetime earnings and the withdrawable balance (nothing pending, so no pending row)
        assertEquals(listOf("$15.50", "$15.50"), tickers(activity))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aWithdrawalToTheLinkedBankShowsAsAPendingTransaction() {
        signIn("wanda${System.nanoTime()}@example.com", bank = "First Bank")
        val activity = ProgramHost.start() as DashboardActivity
        openWallet(activity, "Survey reward", balances = listOf("$15.50", "$15.50")) // the withdraw screen's limit
        val fragments = activity.supportFragmentManager

        tap(activity, "Withdraw")
        waitUntil(activity) { fragments.findFragmentByTag("WalletWithdrawFundsFragment")?.view?.findViewById<TextView>(R.id.tv_bank_name)?.text?.toString() == "First Bank" }

        val withdraw = fragments.findFragmentByTag("WalletWithdrawFundsFragment")!!.requireView()
        assertEquals("First Bank", withdraw.findViewById<TextView>(R.id.tv_bank_name)!!.text.toString())
        // its buttons say what they do; the link-bank prompt is for a user with no bank
        assertTrue(ProgramHost.visibleTexts(activity).containsAll(listOf("Change", "Transfer")) && "Link bank" !in ProgramHost.visibleTexts(activity))
        withdraw.findViewById<EditText>(R.id.et_amount)!!.setText("500") // cents, as typed
        withdraw.findViewById<View>(R.id.tv_transfer)!!.performClick()
        waitUntil(activity) { "Done" in ProgramHost.visibleTexts(activity) }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), ProgramHost.visibleTexts(activity).containsAll(listOf("Transfer initiated", "Done")))
        // The amount transferred, without the debit's minus sign
        assertEquals("5.00", fragments.findFragmentByTag("WalletTransferConfirmationFragment")!!.requireView()
            .findViewById<TextView>(R.id.tv_transfer_amount_text)!!.text.toString())

        // Back on the wallet tab, the API's withdrawal is the newest row, pending: lifetime earnings stay, the
        // withdrawal shows as pending and is no longer withdrawable
        openWallet(activity, "Withdrawal", "Pending", balances = listOf("$15.50", "-$5.00", "$10.50"))
        assertEquals(listOf("$15.50", "-$5.00", "$10.50"), tickers(activity))
        val texts = ProgramHost.visibleTexts(activity)
        val row = texts.indexOf("Withdrawal")
        assertEquals(listOf("-$5.00", "Pending"), texts.subList(row, texts.indexOf("Daily bonus")).filter { it == "-$5.00" || it == "Pending" })
        assertEquals(texts.toString(), listOf("Withdrawal", "Daily bonus", "Survey reward"),
            texts.filter { it in setOf("Withdrawal", "Daily bonus", "Survey reward") })

        // A second withdrawal while this one is pending: the app says so instead of opening the withdraw screen
        tap(activity, "Withdraw")
        waitUntil(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.pending_withdrawal_alert_dialog_blurb),
            ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ShadowDialog.getLatestDialog()!!.dismiss()

        // The withdrawal tag's chip keeps only its rows; the first chip shows all again
        tap(activity, "withdrawal")
        waitUntil(activity) { "Daily bonus" !in ProgramHost.visibleTexts(activity) }
        assertEquals(listOf("Withdrawal"), ProgramHost.visibleTexts(activity).filter { it in setOf("Withdrawal", "Daily bonus", "Survey reward") })
        tap(activity, "All")
        waitUntil(activity) { "Daily bonus" in ProgramHost.visibleTexts(activity) }
        assertEquals(listOf("Withdrawal", "Daily bonus", "Survey reward"),
            ProgramHost.visibleTexts(activity).filter { it in setOf("Withdrawal", "Daily bonus", "Survey reward") })
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aWithdrawalThatTheApiRefusesShowsTheWithdrawalInProgressDialog() {
        val token = signIn("wendy${System.nanoTime()}@example.com", bank = "First Bank")
        val activity = ProgramHost.start() as DashboardActivity
        openWallet(activity, "Survey reward", balances = listOf("$15.50", "$15.50"))
        tap(activity, "Withdraw")
        fun withdraw() = activity.supportFragmentManager.findFragmentByTag("WalletWithdrawFundsFragment")?.view
        waitUntil(activity) { withdraw()?.findViewById<TextView>(R.id.tv_bank_name)?.text?.toString() == "First Bank" }

        // meanwhile most of the balance is withdrawn from another device, so the API refuses this one
        runBlocking { ProgramHost.client(token).mutation(WithdrawalMutation(CreateWithdrawalInput(request = Amount("15.0")))).execute() }
        withdraw()!!.findViewById<EditText>(R.id.et_amount)!!.setText("500")
        withdraw()!!.findViewById<View>(R.id.tv_transfer)!!.performClick()
        waitUntil(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.duplicate_withdrawal_error),
            ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aTagWithSubTagsListsAllItsRows() {
        val email = "gabe${System.nanoTime()}@example.com"
        signIn(email)
        ProgramHost.appApi!!.credit(email, 1.0, "Arcade win", tag = "games", subtag = "arcade")
        ProgramHost.appApi!!.credit(email, 2.0, "Puzzle win", tag = "games", subtag = "puzzle")
        val activity = ProgramHost.start() as DashboardActivity
        openWallet(activity, "Arcade win", "Puzzle win", "Survey reward")

        tap(activity, "games")
        waitUntil(activity) { "Survey reward" !in ProgramHost.visibleTexts(activity) }
        assertEquals(setOf("Arcade win", "Puzzle win"),
            ProgramHost.visibleTexts(activity).filter { it in setOf("Arcade win", "Puzzle win", "Daily bonus", "Survey reward") }.toSet())
    }

    @Test
    fun scrolledToItsEndTheWalletLoadsTheNextPageOfTransactions() {
        val email = "paige${System.nanoTime()}@example.com"
        signIn(email)
        repeat(100) { ProgramHost.appApi!!.credit(email, 0.01, "Bonus $it") } // a page of 100, then the two older ones
        val activity = ProgramHost.start() as DashboardActivity
        openWallet(activity, "Bonus 99")

        fun list() = views(activity.supportFragmentManager.findFragmentByTag("WalletFragment")!!.requireView(), View::class.java).filterIsInstance<ViewRootForTest>()
            .firstNotNullOf { root -> generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
                .flatten().firstOrNull { SemanticsActions.ScrollBy in it.config } }
        waitUntil(activity) { list().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f); "Survey reward" in ProgramHost.visibleTexts(activity) }
        val texts = ProgramHost.visibleTexts(activity)
        assertEquals(texts.toString(), listOf("Daily bonus", "Survey reward"), texts.filter { it in setOf("Daily bonus", "Survey reward") })
    }

    /** A page load that the web view asks its client about, as a tap on a link makes it. */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun aBankLinkedFromTheWithdrawScreenThroughItsOAuthPageShowsThere() {
        signIn("olaf${System.nanoTime()}@example.com")
        val activity = ProgramHost.start() as DashboardActivity
        openWallet(activity, "Survey reward")
        tap(activity, "Withdraw")
        fun withdraw() = activity.supportFragmentManager.findFragmentByTag("WalletWithdrawFundsFragment")?.view
        // the funds' state drawn: the layout shows both of its bank views till then, and the link's tap acts after it
        waitUntil(activity) { withdraw()?.findViewById<View>(R.id.cl_linked_bank)?.visibility == View.GONE }
        withdraw()!!.findViewById<View>(R.id.tv_link_account)!!.performClick()

        // Plaid's link opens the bank's OAuth page in the nested web view, for its redirect
        val link = shadowOf(activity).nextStartedActivityForResult
        val plaid = ProgramHost.start(link.intent, quietMillis = 500) as PlaidLinkActivity
        val plaidWeb = plaid.findViewById<WebView>(R.id.plaid_link_web_view)!!
        waitUntil(plaid) { shadowOf(plaidWeb).lastLoadedUrl != null } // the link token came
        assertTrue(shadowOf(plaidWeb).webViewClient.shouldOverrideUrlLoading(plaidWeb, request("https://bank.example/oauth")))
        val oauth = shadowOf(plaid).nextStartedActivityForResult
        assertEquals(1027, oauth.requestCode)
        val bankPage = ProgramHost.start(oauth.intent, quietMillis = 500) as PlaidLinkWebActivity
        val bankWeb = bankPage.findViewById<WebView>(R.id.wv_webview)!!
        assertEquals("https://bank.example/oauth", shadowOf(bankWeb).lastLoadedUrl)

        // The bank sends the user to the app's redirect: the link resumes with it
        val redirect = "https://www.service.example/app-redirect/plaid-oauth?oauth_state_id=state-1"
        assertTrue(shadowOf(bankWeb).webViewClient.shouldOverrideUrlLoading(bankWeb, redirect))
        assertEquals(Activity.RESULT_OK, shadowOf(bankPage).resultCode)
        shadowOf(plaid).receiveResult(oauth.intent, shadowOf(bankPage).resultCode, shadowOf(bankPage).resultIntent)
        waitUntil(plaid) { shadowOf(plaidWeb).lastLoadedUrl!!.contains("receivedRedirectUri=" + Uri.encode(redirect)) }
        assertTrue(shadowOf(plaidWeb).lastLoadedUrl!!.contains("receivedRedirectUri=" + Uri.encode(redirect)))

        // Plaid reports the account linked; back on the withdraw screen, the bank shows
        shadowOf(plaidWeb).webViewClient.shouldOverrideUrlLoading(plaidWeb, "plaidlink://connected?public_token=public-token&institution_id=Second%20Bank&account_id=acct-77")
        waitUntil(plaid) { plaid.isFinishing }
        shadowOf(activity).receiveResult(link.intent, shadowOf(plaid).resultCode, shadowOf(plaid).resultIntent)
        waitUntil(activity) { withdraw()?.findViewById<TextView>(R.id.tv_bank_name)?.text?.toString() == "Second Bank" }
        assertEquals("Second Bank", withdraw()!!.findViewById<TextView>(R.id.tv_bank_name)!!.text.toString())
        assertFalse(withdraw()!!.findViewById<View>(R.id.ll_no_linked_bank)!!.visibility == View.VISIBLE)
    }

    @Test
    fun theAccountSettingsButtonOpensTheAccountSettings() {
        signIn("walt${System.nanoTime()}@example.com")
        val activity = ProgramHost.start() as DashboardActivity
        // the wallet's own button (the home header has one of the same name)
        fun button(n: SemanticsNode): SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Account Settings") }
            ?: n.children.firstNotNullOfOrNull { button(it) }
        fun shown() = activity.supportFragmentManager.findFragmentByTag("WalletFragment")?.view?.let { views(it, View::class.java) }.orEmpty()
            .filterIsInstance<ViewRootForTest>()
            .firstNotNullOfOrNull { button(it.semanticsOwner.unmergedRootSemanticsNode) }
        openWallet(activity)
        waitUntil(activity) { shown() != null }
        shown()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val personalInformation = activity.getString(R.string.personal_information)
        assertTrue(waitUntil(activity) { personalInformation in ProgramHost.visibleTexts(activity) })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AccountSettingsFragment") is AccountSettingsFragment)
    }
}
