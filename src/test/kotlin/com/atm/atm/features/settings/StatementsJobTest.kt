package com.atm.atm.features.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.graphql.AssignAddOnMutation
import app.graphql.RemoveAddOnMutation
import app.graphql.SubmitInvestmentApplicationMutation
import app.graphql.input.AssignAddonInput
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentApplicationInput
import app.graphql.input.RemoveAddonInput
import app.graphql.input.SubmitInvestmentApplicationInput
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import host.ProgramHost
import host.ProgramTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The investment statements that the settings hub lists, for a signed-in user whose account the API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class StatementsJobTest : ProgramTest() {
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The shown text view that reads [text], once the lists, scrolled down, show it. */
    private fun shown(activity: Activity, text: String): TextView {
        fun find() = views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
        check(ProgramHost.waitUntil(activity) {
            find() != null || run { views(activity.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, it.height / 2) }; false }
        }) { "nothing shows \"$text\": ${ProgramHost.visibleTexts(activity)}" }
        return find()!!
    }

    private fun tapRow(activity: Activity, text: String) =
        generateSequence(shown(activity, text) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    @Test
    fun aDownloadedTradeConfirmationOpensAsAContentUri() {
        ProgramHost.signIn {
            val account = mutation(SubmitInvestmentApplicationMutation(SubmitInvestmentApplicationInput(
                investmentApplication = InvestmentApplicationInput(EmploymentStatus.EMPLOYED, last4Ssn = Optional.Present("1234"), country = "USA")
            ))).execute().dataAssertNoErrors.submitInvestmentApplication!!.investmentAccount!!.investmentAccountFragment.id
            // a stock bought and sold: two trade confirmations
            mutation(AssignAddOnMutation(AssignAddonInput(investmentAccountId = account, symbol = "ACME"))).execute()
            mutation(RemoveAddOnMutation(RemoveAddonInput(investmentAccountId = account, symbol = "ACME"))).execute()
        }
        // "Buy ACME" was downloaded before, under the name that the statements screen gives it
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ATM Statements/buy_acme")
            .apply { parentFile!!.mkdirs() }.writeText("%PDF-1.4 Buy ACME")

        val dashboard = ProgramHost.start(Intent(app, DashboardActivity::class.java)
            .setData(Uri.parse("atmapp://app_navigator/?nav=account"))) as DashboardActivity
        tapRow(dashboard, dashboard.getString(R.string.investment_statements))
        tapRow(dashboard, dashboard.getString(R.string.trade_confirmations))
        // the confirmation's download button offers to open or share it; open
        val row = generateSequence<View>(shown(dashboard, "Buy ACME")) { it.parent as? View }.first { it.parent is RecyclerView }
        row.findViewById<View>(R.id.fl_pdf_download)!!.performClick()
        row.findViewById<View>(R.id.tv_open)!!.performClick()

        check(ProgramHost.waitUntil(dashboard) { shadowOf(dashboard).peekNextStartedActivity() != null })
        val chooser = shadowOf(dashboard).nextStartedActivity
        val pdf = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://com.atm.atm.prod.provider/statements/buy_acme", pdf.data.toString())
        assertEquals("%PDF-1.4 Buy ACME", app.contentResolver.openInputStream(pdf.data!!)!!.reader().readText())
    }
}
