/*
 * Opens the invest intro tour on a signed-in dashboard and checks that the first page's title
 * colour contrasts with the highlight colour, using the title's Compose text layout. It then taps
 * through the pages by their button texts, waiting after each tap for the next header. The last
 * button must bring up the SSN step of the application.
 */
package com.atm.atm.features.invest

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import app.theme.AppColors
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.fragments.InvestIntroTourFragment
import com.atm.atm.features.invest.fragments.KycVerifySsnFragment
import host.ProgramHost
import host.ProgramTest
import host.ProgramHost.tap
import host.ProgramHost.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invest intro tour: its five pages, then the application's first step. */
@RunWith(RobolectricTestRunner::class)
class InvestIntroTourTest : ProgramTest() {
    @Test
    fun theTourAdvancesToTheLastPageWhoseButtonStartsTheApplication() {
        ProgramHost.signIn()
        val activity = ProgramHost.start() as DashboardActivity
        activity.navigate(InvestIntroTourFragment.newInstance()) // as the account settings' invest row does
        val fragments = activity.supportFragmentManager
        // Both lambdas read the fragment again on each call, so they follow the tour's view once
        // navigation creates it. While the tour has no view, texts() yields the string "null",
        // which contains none of the awaited headers.
        val tour = { fragments.findFragmentByTag("InvestIntroTourFragment")?.view }
        val texts = { tour()?.let { ProgramHost.visibleTexts(activity) }.toString() }
        // the first page's "New to investing?" reads against the page's background (WCAG AA, 4.5:1)
        assertTrue(texts(), waitUntil(activity) { "New to investing?" in texts() })
        // Gathers the semantics nodes of every Compose root under the tour's view and takes the
        // node whose text is the title. first throws if no node carries that text.
        val title = ProgramHost.views(tour()!!).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "New to investing?" } == true }
        // The GetTextLayoutResult action fills the list it is handed, and single requires exactly
        // one layout. The style in that layout's input is the colour the title is drawn in.
        val layout = mutableListOf<TextLayoutResult>().also { title.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        assertTrue(ColorUtils.calculateContrast(layout.layoutInput.style.color.toArgb(), AppColors.highlightYellow.toArgb()) >= 4.5)
        tap(activity, "Learn more →", tour)
        assertTrue(texts(), waitUntil(activity) { "Fund it with your earnings" in texts() })
        // Each Next tap must bring the following header in this order, so a page that is skipped
        // or repeated fails its wait.
        for (header in listOf("How your balance is split", "Pick your stocks", "Ready to start?")) {
            tap(activity, "Next →", tour)
            assertTrue(texts(), waitUntil(activity) { header in texts() })
        }
        tap(activity, "Apply for investment", tour)
        assertTrue(waitUntil(activity) { fragments.findFragmentByTag("InvestKYCIdentitySSNFragment") is KycVerifySsnFragment })
    }
}
