/*
 * Downloads a monthly investment statement through the settings screens and checks that the file
 * handed to a viewer is the API-made PDF. The test creates an investment account while the test
 * API's clock is shifted 40 days back, then asks the API for the first statement's name. It opens
 * the account settings by deep link and taps through the list with tapText, scrolling as needed. A
 * background thread from downloadService fulfils the app's DownloadManager request. Finally the
 * test inspects the chooser intent and reads the file through its content URI.
 */
package com.atm.atm.features.settings

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.graphql.StatementsMonthlyQuery
import app.graphql.SubmitInvestmentApplicationMutation
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentApplicationInput
import app.graphql.input.SubmitInvestmentApplicationInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import host.ProgramHost
import host.ProgramHost.waitUntil
import host.ProgramTest
import java.io.File
import java.net.URL
import java.time.Clock
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The investment account's statements, from the settings' investment statements row. */
@RunWith(RobolectricTestRunner::class)
class InvestmentStatementsJobTest : ProgramTest() {
    /** Taps the clickable view around the first shown text view with [text], scrolling the list down until it shows. */
    private fun tapText(activity: DashboardActivity, text: String) {
        // Returns the first view, itself included, that matches the predicate in a depth-first
        // walk, or null.
        fun find(view: View, found: (View) -> Boolean): View? = if (found(view)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), found) } }
        // Searches again on each call, because scrolling changes which rows are attached and
        // shown.
        val shown = { find(activity.window.decorView) { it is TextView && it.text.toString() == text && it.isShown } }
        assertTrue(text, waitUntil(activity) {
            // For each poll where the text is not yet shown, the first laid-out list scrolls down
            // by half its height. A 1000 px list, for example, moves 500 px per poll until the
            // text appears or the list reaches its end.
            val list = find(activity.window.decorView) { it is RecyclerView && it.height > 0 } as RecyclerView?
            if (shown() == null && list?.canScrollVertically(1) == true) list.scrollBy(0, list.height / 2)
            shown() != null
        })
        // Climbs from the text view to the nearest view with a click listener, itself included;
        // first() throws if none has one.
        generateSequence(shown()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * The device's download service, which Robolectric doesn't have: fetches each request the app enqueues into the
     * file it names, then reports it done or failed (the app waits for that on its main thread).
     */
    private fun downloadService(manager: DownloadManager) = Thread {
        // Holds the number of requests already handled, which is also the index of the next one to
        // fetch.
        var done = 0L
        while (true) {
            // With no new request the thread sleeps 20 ms. An interrupt during that sleep ends the
            // loop, which is how the test stops it.
            if (shadowOf(manager).requestCount.toLong() == done) try { Thread.sleep(20) } catch (e: InterruptedException) { break } else {
                // Requests are served in enqueue order, each exactly once.
                val request = shadowOf(shadowOf(manager).getRequest(done++))
                request.status = try {
                    // Reads the whole body from the request's URL into the destination path; any
                    // IOException marks the download failed instead.
                    File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
                    DownloadManager.STATUS_SUCCESSFUL
                } catch (e: java.io.IOException) {
                    DownloadManager.STATUS_FAILED
                }
            }
        }
    }.apply { isDaemon = true; start() }

    @Test
    fun aMonthlyStatementDownloadsAsThePdfThatTheApiMakesOfTheAccount() {
        // an account opened 40 days ago: last month's statement is out
        val api = ProgramHost.appApi!!
        // The finally block restores the real clock even if sign-in throws, so the statement query
        // and the screens afterwards run at the current time.
        api.clock = Clock.offset(Clock.systemUTC(), Duration.ofDays(-40))
        // Assigned inside the sign-in block; it is read after that block has run.
        lateinit var account: String
        val token = try {
            ProgramHost.signIn {
                account = mutation(SubmitInvestmentApplicationMutation(SubmitInvestmentApplicationInput(investmentApplication = InvestmentApplicationInput(
                    EmploymentStatus.EMPLOYED, last4Ssn = Optional.Present("1234"), country = "USA"
                )))).execute().dataAssertNoErrors.submitInvestmentApplication!!.investmentAccount!!.investmentAccountFragment.id
            }
        } finally {
            api.clock = Clock.systemUTC()
        }
        // first() throws if the API returns no statements; the display name found here is the text
        // tapped on the statements list.
        val statement = runBlocking { ProgramHost.client(token).query(StatementsMonthlyQuery(account, "", "")).execute() }
            .dataAssertNoErrors.statementsMonthly!!.first().statementFragment.displayName
        val activity = ProgramHost.start(Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .setData(Uri.parse("atmapp://app_navigator/?nav=account"))) as DashboardActivity

        // settings -> investment statements -> account statements -> the statement's download -> open
        tapText(activity, activity.getString(R.string.investment_statements))
        tapText(activity, activity.getString(R.string.account_statements))
        tapText(activity, statement)
        // The service thread starts only after the statement screen is reached and before Open is
        // tapped, so it sees the request that tap enqueues.
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val service = downloadService(manager)
        tapText(activity, "Open")
        // once downloaded, openPdf hands the file on through the app's FileProvider, as a content URI, to a chooser of viewers
        try {
            // peek leaves the intent queued for the read below; the finally block stops the
            // service thread whether or not the wait succeeds.
            assertTrue(waitUntil(activity) { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
        } finally {
            service.interrupt()
        }
        // The chooser carries the viewer intent in EXTRA_INTENT, and its data is the downloaded
        // file's URI.
        val opened = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        // Only the scheme and authority are compared, not the file path.
        assertEquals("content://com.atm.atm.prod.provider", "${opened.scheme}://${opened.authority}")
        // ISO-8859-1 maps each byte to one character, so the binary PDF can be searched as a
        // string.
        val pdf = activity.contentResolver.openInputStream(opened)!!.readBytes().toString(Charsets.ISO_8859_1)
        // PDF literal strings are written in parentheses, so the statement name and the account
        // line must appear as whole text strings in the file.
        assertTrue(pdf, pdf.startsWith("%PDF-") && "($statement)" in pdf && "(Investment account $account)" in pdf)
    }
}
