package offers

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.atm.atm.prod.R
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.surveys.activities.SurveyWebViewActivity
import host.ProgramHost
import host.ProgramHost.views
import host.OwnStandInsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.Duration

/**
 * The rewards portal as the program opens it: a rewards link naming an offer tag lists that tag's offers from the offers API
 * stand-in; a category of its home opens with the category's offers; its tutorial steps through to its end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RewardsPortalTest : OwnStandInsTest() {
    private val foodOffers = listOf("Coffee Corner", "Green Grocer")

    private fun openLink(query: String): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app_navigator/?$query"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        return ProgramHost.start(link)
    }

    private fun openPortal(tagId: String?): Activity =
        openLink("nav=rewards" + (tagId?.let { "&offer_tag_id=$it" } ?: "")).also { assertTrue(it.toString(), it is ATMOffersActivity) }

    private fun shownOffers(activity: Activity, expected: List<String>): List<String> {
        fun offers() = ProgramHost.visibleTexts(activity).filter { it in expected }
        val deadline = System.currentTimeMillis() + 30_000
        while (offers() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // drawing the window lays its Compose content out, as the screen's next frame does
            ProgramHost.screenshot(activity, File("target/rewards-portal.png"))
        }
        return offers()
    }

    @Test
    fun aRewardsLinkWithATagListsTheOffersOfThatTag() {
        val activity = openPortal("tag-food")
        assertEquals(ProgramHost.visibleTexts(activity).toString(), foodOffers, shownOffers(activity, foodOffers + "Book Nook"))
        assertTrue(ProgramHost.visibleTexts(activity).toString(), "All Food Rewards" in ProgramHost.visibleTexts(activity))
        // its survey on the survey card: award, action, length
        val survey = listOf("\$1.50", "Continue", "5 min")
        assertEquals(ProgramHost.visibleTexts(activity).toString(), survey, shownOffers(activity, survey))
        tapSurveyOpensItsLink(activity)
        // sorted (the section's sort button, below the header's filter button, shows the option picked): by Amount the deals
        // largest first, and the survey; by Date (newest first) and Brand the survey by its own date and its partner's name
        var label = "All"
        for ((option, order) in listOf("Amount" to listOf("Green Grocer", "Coffee Corner", "\$1.50"),
            "Date" to listOf("Green Grocer", "\$1.50", "Coffee Corner"), "Brand" to listOf("Coffee Corner", "\$1.50", "Green Grocer"))) {
            ProgramHost.tap(activity, label, nth = 1)
            repeat(10) { shadowOf(Looper.getMainLooper()).runOneTask() } // the menu's popup asks for frames while it is open
            ProgramHost.tap(activity, option, root = { Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last() })
            label = option
            ProgramHost.waitUntil(activity) { downTheScreen(activity, order) == order }
            assertEquals(option, order, downTheScreen(activity, order))
        }
    }

    /** [texts] in the order they stand down the screen: the survey card is a view among the list's Compose texts. */
    private fun downTheScreen(activity: Activity, texts: List<String>): List<String> {
        val tops = mutableMapOf<String, Float>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text in texts) tops[it.text] = node.boundsInWindow.top }
            node.children.forEach(::collect)
        }
        for (view in views(activity.window.decorView)) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is TextView && view.isShown && view.text.toString() in texts) tops[view.text.toString()] = IntArray(2).also(view::getLocationInWindow)[1].toFloat()
        }
        return tops.entries.sortedBy { it.value }.map { it.key }
    }

    /** A tap on the survey card's action opens the survey's link in the survey web view, as the surveys portal does. */
    private fun tapSurveyOpensItsLink(activity: Activity) {
        val action = views(activity.window.decorView).first { it is TextView && it.text == "Continue" }
        generateSequence(action) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        check(ProgramHost.waitUntil(activity) { shadowOf(activity).peekNextStartedActivity() != null })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SurveyWebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://offers.example/offer-3", started.getStringExtra("intent_extra_url"))
    }

    /** The portal header's search: a query matching no partner shows the no-results view; one in another case finds its partner's offer. */
    @Test
    fun theHeadersSearchFindsAnOfferInAnyCaseOrShowsNoResults() {
        val activity = openPortal("tag-food")
        ProgramHost.tap(activity, "Search icon")
        // the search screen has replaced the portal and lists every offer
        fun field() = activity.findViewById<EditText?>(R.id.search_input)
        assertTrue(ProgramHost.waitUntil(activity) { field() != null && "Coffee Corner" in ProgramHost.visibleTexts(activity) })
        for ((query, shown) in listOf("Zzz" to "No results", "Grocer" to "Green Grocer")) {
            field()!!.setText(query)
            assertTrue(ProgramHost.visibleTexts(activity).toString(), ProgramHost.waitUntil(activity) { shown in ProgramHost.visibleTexts(activity) })
        }
    }

    /** The home's search icon opens the offers search on its own; back there ends the search and closes it. */
    @Test
    fun backOnTheHomesSearchClosesIt() {
        val home = ProgramHost.start()
        ProgramHost.tap(home, "Search")
        check(ProgramHost.waitUntil(home) { shadowOf(home).peekNextStartedActivity() != null })
        val activity = ProgramHost.start(shadowOf(home).nextStartedActivity).also { assertTrue(it.toString(), it is ATMOffersActivity) }
        assertTrue(ProgramHost.waitUntil(activity) { "Coffee Corner" in ProgramHost.visibleTexts(activity) })
        activity.onBackPressed()
        assertTrue(ProgramHost.waitUntil(activity) { activity.isFinishing })
    }

    /**
     * The portal's tutorial, asked for again by its link, from the rewards' home: the welcome's Next; the tag step lights up
     * the tab bar, a tap on it goes on; the category step lights up the category its settings name, and Done ends it.
     */
    @Test
    fun thePortalTutorialStepsThroughToItsEnd() {
        openLink("nav=tutorial")
        val activity = openPortal(null)
        ProgramHost.tap(activity, "Next")
        // A tooltip shows in a popup window once its spotlight is known. An open popup asks for frames without end, so idling
        // would not end: the main looper runs a few tasks at a time, and each window is drawn, which lays its Compose content
        // out as the screen's next frame does.
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views }
        fun tooltip() = ProgramHost.visibleTexts(activity, windows().last())
        fun until(done: () -> Boolean) = (1..600).any {
            repeat(5) { shadowOf(Looper.getMainLooper()).runOneTask() }
            windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
            Thread.sleep(10)
            done()
        }
        assertTrue(until { "All Your Favorite Brands" in tooltip() })
        val content = activity.findViewById<View>(android.R.id.content)!!
        val at = IntArray(2).also { content.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            // the middle of the tab bar, the screen's first 65dp
            activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(time, time, action, at[0] + content.width / 2f, at[1] + 32 * activity.resources.displayMetrics.density, 0)
            )
        }
        assertTrue(until { "Personalized Just for You" in tooltip() })
        ProgramHost.tap(activity, "Done", root = { windows().last() })
        assertTrue(until { "Skip Tutorial" !in tooltip() + ProgramHost.visibleTexts(activity) })
    }

    /**
     * A category opened from the portal's home lists its featured offer and its first page (the category's page size,
     * 7), the next page once the list is scrolled to its end, and its offers in the order of the sort option picked; a survey
     * among them shows on its survey card, and a tap opens it.
     */
    @Test
    @Config(qualifiers = "w411dp-h600dp")
    fun aPortalCategoryPagesAsItScrollsAndSortsItsOffers() {
        val deals = listOf("Kite Co", "Jam Jar", "Ink Well", "Hat Hut", "Gum Shop", "Fig Farm")
        deals.forEachIndexed { i, name -> ProgramHost.offersApi!!.addDeal("deal-$i", name, 4.0 + i) }
        val activity = openPortal(null)
        ProgramHost.tap(activity, "Featured")
        // the stand-in's offers (offer-3, a survey, shows on its survey card, with no name), then the deals in the order added;
        // the first page of 7 ends with the third deal
        val partners = listOf("Coffee Corner", "Book Nook", "Green Grocer") + deals
        fun shown() = ProgramHost.visibleTexts(activity).filter { it in partners }
        ProgramHost.waitUntil(activity) { shown().isNotEmpty() }
        assertEquals(partners.take(6), shown())
        // offer-3, a survey, on its survey card (award, action, length); a tap opens it
        assertEquals(listOf("\$1.50", "Continue", "5 min"), shownOffers(activity, listOf("\$1.50", "Continue", "5 min")))
        tapSurveyOpensItsLink(activity)
        ProgramHost.scrollToEnd(activity)
        ProgramHost.waitUntil(activity) { shown().size == partners.size }
        assertEquals(partners, shown())
        val popup = { Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last() }
        var label = "All"
        val orders = mapOf("Brand" to partners.sorted(), "Amount" to listOf("Book Nook") + deals.reversed() + listOf("Green Grocer", "Coffee Corner"))
        for ((option, order) in orders) {
            ProgramHost.tap(activity, label, nth = 1) // the sort button, beside the filter button that shows the same option
            // the menu's popup window asks for frames while it is open, so idling would not end: its first frames only
            repeat(10) { shadowOf(Looper.getMainLooper()).runOneTask() }
            ProgramHost.tap(activity, option, root = popup)
            label = option
            assertTrue(option, ProgramHost.waitUntil(activity) { shown() == order })
        }
    }

    /** The sort menu of a category opened from the portal's home closes on Back, as a menu does. */
    @Test
    fun backClosesTheSortMenuOfAPortalCategory() {
        val activity = openPortal(null)
        ProgramHost.tap(activity, "Featured")
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views }
        val before = windows().size
        ProgramHost.tap(activity, "All", nth = 1)
        // the menu's popup window asks for frames while it is open, so idling would not end: a few tasks at a time
        fun until(done: () -> Boolean) = (1..200).any { repeat(5) { shadowOf(Looper.getMainLooper()).runOneTask() }; done() }
        assertTrue(until { windows().size == before + 1 })
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) windows().last().dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(until { windows().size == before })
    }
}
