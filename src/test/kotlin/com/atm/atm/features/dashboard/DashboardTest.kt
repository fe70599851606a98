/*
 * Robolectric tests of DashboardActivity for a signed-in user: where a start lands, what the home
 * shows, where app navigator links lead, and how the bottom bar, settings rows, modals and the
 * home tutorial behave. The servers start fresh once for the class. Before each test a new user
 * signs up and is credited 12.5 and 3.0, which gives the 15.50 balance the home tests wait for.
 * Tests start the activity through ProgramHost, often with link(nav), then poll the UI before
 * asserting on fragments, visible texts, started intents or the events the API received. Polling
 * uses waitUntil, or loops that advance the main looper and lay out Compose roots by hand.
 */
package com.atm.atm.features.dashboard

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import earn.ui.EarnFragment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.graphql.ReferralQuery
import com.atm.atm.features.banklink.activities.PlaidLinkActivity
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.shared.ui.base.HtmlAdWebViewFragment
import com.atm.sdk.shared.models.OfferPortalConfig
import features.self_funding.fragments.ObreRelIntroFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.user.state.UserState
import com.atm.atm.shared.data.db.ATMDatabase
import app.callbacks.BottomNavView
import app.solvalin.BrazeRewardFragment
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerFragment
import com.atm.atm.features.taldavia.composables.screens.BrazeRewardCommContentModel
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import com.robinhood.ticker.TickerView
import java.time.Duration
import app.home.NavTab
import androidx.test.core.app.ApplicationProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.fragments.DashboardFragment
import com.atm.atm.prod.R
import host.ProgramHost
import host.ProgramTest
import notifications.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The signed-in program's host: where a start ends and where an app navigator link leads. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : ProgramTest() {
    /**
     * startServers(fresh = true) runs once before any test here, so every test shares these
     * servers while signing up its own user.
     */
    companion object {
        /** The app reaches this class's own API stand-in, whose user gets credited below. */
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers(fresh = true)
    }

    private lateinit var token: String
    /**
     * The nanoTime suffix gives each test instance its own user, so credits from one test never
     * add to another test's balance.
     */
    private val email = "dee${System.nanoTime()}@example.com"

    /** Signs up and completes the registration on the API's stand-in, where the user earns two rewards, then stores the user as the app does. */
    @Before
    fun signIn() {
        // The returned token is kept for direct API queries, such as the referral code lookup.
        token = ProgramHost.signIn(email) {
            // The two credits sum to 12.5 + 3.0 = 15.50, the figure the home's ticker must show.
            ProgramHost.appApi!!.credit(email, 12.5, "Survey reward")
            ProgramHost.appApi!!.credit(email, 3.0, "Daily bonus")
        }
    }

    /**
     * Collects the view and every descendant of type, depth-first in child order.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    /**
     * The fragment in content_frame is the screen that links and the bottom bar swap in.
     */
    private fun DashboardActivity.screen() = supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun link(nav: String) = Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
        .setData(Uri.parse("exampleapp://app_navigator/?nav=$nav"))

    /** Taps the clickable view around the first text view that [find] picks, scrolling the list until it shows. */
    private fun tapRow(activity: DashboardActivity, find: (TextView) -> Boolean) {
        // The first shown TextView that find accepts, or null while none shows yet.
        fun shown() = views(activity.window.decorView, TextView::class.java).firstOrNull { find(it) && it.isShown }
        ProgramHost.waitUntil(activity) {
            // Each failed poll scrolls every list by half its height and yields false, so
            // waitUntil keeps polling while the lists move.
            shown() != null || false.also { views(activity.window.decorView, RecyclerView::class.java).forEach { it.scrollBy(0, it.height / 2) } }
        }
        // Clicks the nearest clickable view, starting from the text view itself. The cast fails if
        // nothing was found, and first throws if no ancestor is clickable.
        generateSequence(shown() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun aSignedInStartEndsOnTheHomeScreen() {
        // With a stored signed-in user, a start with no intent resolves to the dashboard rather
        // than the landing screen.
        val activity = ProgramHost.start()
        assertEquals(DashboardActivity::class.java, activity.javaClass)
        assertTrue((activity as DashboardActivity).screen() is DashboardFragment)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theHomeScreenShowsTheBalanceThatTheApiHoldsForTheUser() {
        val activity = ProgramHost.start() as DashboardActivity
        fun balance() = views(activity.window.decorView, TickerView::class.java).joinToString { it.text.orEmpty() }
        // Polls for up to 20 seconds. Each round moves the main looper's clock by 20 ms so posted
        // work and animations run, then sleeps for real so background fetches can return.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && "15.50" !in balance()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // frames run as the clock moves
            // No frame clock drives Compose in this environment, so every Compose root in the
            // window is measured and laid out by hand each round.
            views(activity.window.decorView, View::class.java).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
        // balance() joins the text of every TickerView, so the figure may sit in any one of them.
        assertTrue(balance(), "15.50" in balance())
    }

    /** The user's home layout (the app API's hp-v2-1) puts the account strength panel and the rating prompt among the offers' placements. */
    @Test
    fun theHomeLayoutsInternalPlacementsShowBesideTheOffers() {
        val activity = ProgramHost.start() as DashboardActivity
        // The three texts are the account strength header from the API's app settings, an offer
        // placement, and the rating prompt.
        val shown = listOf(ProgramHost.appApi!!.appSettings["calroTraCardHeaderCopy"], "Coffee Corner", activity.getString(R.string.how_are_you_liking_atm))
        fun done() = ProgramHost.visibleTexts(activity).containsAll(shown)
        // The or gives a second full wait when the first ends before the placements publish; the
        // assertion below does the checking.
        ProgramHost.waitUntil(activity, ::done) || ProgramHost.waitUntil(activity, ::done) // the placements publish once their fetches are quiet for ten seconds
        assertTrue(ProgramHost.visibleTexts(activity).toString(), done())
        // the placements publish once: each shows once
        assertEquals(ProgramHost.visibleTexts(activity).toString(), 1, ProgramHost.visibleTexts(activity).count { it == shown.last() })
    }

    /** A low rating in the home's rating prompt offers customer support, and the store stays closed. */
    @Test
    fun aLowRatingInTheHomesRatingPromptOffersCustomerSupportAndNotTheStore() {
        val activity = ProgramHost.start() as DashboardActivity
        // The prompt counts as shown once its string is among the visible texts.
        fun prompt() = activity.getString(R.string.how_are_you_liking_atm) in ProgramHost.visibleTexts(activity)
        ProgramHost.waitUntil(activity, ::prompt) || ProgramHost.waitUntil(activity, ::prompt) // the placements publish once their fetches are quiet for ten seconds
        ProgramHost.tap(activity, "Star Rating 1") // the second star
        assertTrue(ProgramHost.waitUntil(activity) { activity.getString(R.string.connect_with_customer_support) in ProgramHost.visibleTexts(activity) })
        // Every activity started so far is drained, and none may carry ACTION_VIEW, so nothing
        // external was opened for the store.
        assertFalse(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW })
    }

    /** Back on the home from the daily questions, the home fetches its placements again and lists each once, the account strength panel too. */
    @Test
    fun backFromTheDailyQuestionsTheHomeListsTheAccountStrengthPanelOnce() {
        // The earn_money link opens EarnFragment as the screen on top of the home.
        val activity = ProgramHost.start(link("earn_money")) as DashboardActivity
        val header = ProgramHost.appApi!!.appSettings["calroTraCardHeaderCopy"]
        fun panels() = ProgramHost.visibleTexts(activity).count { it == header }
        assertTrue(activity.screen() is EarnFragment)
        // Back returns to the home, which fetches its placements again.
        activity.onBackPressed()
        // Passes as soon as the header text shows exactly once.
        assertTrue(ProgramHost.waitUntil(activity) { panels() == 1 })
        // until the placements publish again (about eleven seconds on) and after, the panel shows once
        assertFalse(ProgramHost.waitUntil(activity) { panels() != 1 })
    }

    @Test
    fun aRewardMessageOpensTheRewardScreen() {
        val activity = ProgramHost.start() as DashboardActivity
        // A reward content card is handed straight to the view model, as an incoming message would
        // be.
        activity.viewModel.openBrazeRewardContentCardOverride(
            BrazeRewardCommContentModel("You earned a reward", 5.0, "For your first answers", "Keep answering to earn more"))
        // Polls for up to ten seconds, advancing the looper clock in 20 ms steps with real sleeps
        // between, until the reward's title shows.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && "You earned a reward" !in ProgramHost.visibleTexts(activity)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(activity.screen() is BrazeRewardFragment)
        assertTrue(ProgramHost.visibleTexts(activity).containsAll(listOf("You earned a reward", "For your first answers")))
    }

    @Test
    fun anInAppDrawerMessageOpensTheNotificationDrawer() {
        val activity = ProgramHost.start() as DashboardActivity
        // The drawer gets a dismiss label of "Later" and no image, campaign id or link.
        activity.viewModel.showNotificationDrawer(NotificationDrawerContentModel(
            "Cash advance is here", "Link your bank to get it", "Link bank", dismissCta = "Later", imageUrl = null, imageResId = null, mcid = null, ctaUrl = null))
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && "Cash advance is here" !in ProgramHost.visibleTexts(activity)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The drawer is found by its tag rather than as the content screen.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("NotificationDrawerFragment") is NotificationDrawerFragment)
        assertTrue(ProgramHost.visibleTexts(activity).containsAll(listOf("Cash advance is here", "Link your bank to get it")))
    }

    @Test
    fun theNotificationDrawersDismissLabelClosesIt() {
        val activity = ProgramHost.start() as DashboardActivity
        activity.viewModel.showNotificationDrawer(NotificationDrawerContentModel(
            "Cash advance is here", "Link your bank to get it", "Link bank", dismissCta = "Later", imageUrl = null, imageResId = null, mcid = null, ctaUrl = null))
        ProgramHost.tap(activity, "Later")
        // The drawer counts as closed once no fragment holds its tag.
        assertTrue(ProgramHost.waitUntil(activity) { activity.supportFragmentManager.findFragmentByTag("NotificationDrawerFragment") == null })
    }

    @Test
    fun theBottomBarsHomeTabBringsBackTheHomeScreen() {
        val activity = ProgramHost.start(Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java)
            .setData(Uri.parse("exampleapp://app_navigator/?nav=notifications"))) as DashboardActivity
        // The link must open the notifications screen first, so the tab tap below has something to
        // leave.
        assertTrue(activity.screen() is NotificationsFragment)
        views(activity.window.decorView, BottomNavView::class.java).single { it.bottomBarOption == NavTab.HOME }.performClick()
        // Runs the posted fragment transaction before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.screen() is DashboardFragment)
    }

    @Test
    fun logOutInTheSettingsEndsOnTheLandingScreen() {
        val activity = ProgramHost.start(link("account")) as DashboardActivity
        // The logout row is matched by its string resource rather than a fixed text.
        tapRow(activity) { it.text.toString() == activity.getString(R.string.logout) }
        // Waits for the intent that logout starts. Robolectric does not run a started activity, so
        // the next line starts it through ProgramHost to follow where it leads.
        ProgramHost.waitUntil(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        val end = ProgramHost.start(shadowOf(activity).nextStartedActivity) // the logout, then the splash
        // The chain must end on LandingActivity, showing its "Log in" text.
        assertEquals(LandingActivity::class.java, end.javaClass)
        assertTrue(ProgramHost.visibleTexts(end).toString(), "Log in" in ProgramHost.visibleTexts(end))
    }

    @Test
    fun theAccountDeletionRowOpensTheDeletionPage() {
        val activity = ProgramHost.start(link("account")) as DashboardActivity
        tapRow(activity) { it.text.toString() == activity.getString(R.string.account_deletion) }
        ProgramHost.waitUntil(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        // The deletion row opens a URL rather than a screen: the started intent's data must equal
        // the deletion URL resource.
        assertEquals(activity.getString(R.string.atm_account_deletion_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aUserOutsideTheHomeLayoutExperimentSeesTheDefaultPlacements() {
        // Taking the user out of the experiment before the start makes the home fall back to its
        // default placements, headed "Offers for you".
        ProgramHost.appApi!!.leaveHomeLayoutExperiment(email)
        val activity = ProgramHost.start() as DashboardActivity
        assertTrue(ProgramHost.visibleTexts(activity).toString(), ProgramHost.waitUntil(activity) { "Offers for you" in ProgramHost.visibleTexts(activity) })
    }

    @Test
    fun theRestoreLocationModalShowsWhenLocationIsOffAfterTheLocationTour() {
        runBlocking(Dispatchers.IO) { // as the location rewards tour stores its end
            // Marks the location tour as done. With no location permission granted in this test,
            // the home then shows the restore modal.
            ATMDatabase.getDatabase(ApplicationProvider.getApplicationContext()).sessionDao.upsertUserState(UserState("completed_galredor_ftue", "enabled"))
        }
        val activity = ProgramHost.start() as DashboardActivity
        assertTrue(ProgramHost.waitUntil(activity) { activity.getString(R.string.restore_galredor) in ProgramHost.visibleTexts(activity) })
        // The modal is found by the tag ATMInfoModalFragment; requireView throws if it has no
        // view.
        val modal = activity.supportFragmentManager.findFragmentByTag("ATMInfoModalFragment")!!.requireView()
        // The modal's non-blank texts, in view order, must be exactly these four strings, in this
        // order.
        assertEquals(listOf(R.string.restore_galredor, R.string.restore_galredor_atm_modal_blurb, R.string.go_to_settings, R.string.dismiss).map(activity::getString),
            views(modal, TextView::class.java).map { it.text.toString() }.filter { it.isNotBlank() })
        // An alpha of 255 is fully opaque.
        assertEquals("the home under it stays hidden", 255, (modal.background as ColorDrawable).alpha)
    }

    /** Location allowed all the time (the permissions the app requests, granted in its settings) and switched on: the home loads its status, and no restore modal. */
    @Test
    fun theRestoreLocationModalStaysHiddenWhenLocationIsAllowedAllTheTimeAndOn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val location = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Checks that the manifest requests both permissions, so granting them matches a grant the
        // user could make.
        assertTrue(app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList().containsAll(location))
        shadowOf(app).grantPermissions(*location.toTypedArray())
        // Location is switched on at the system level, which is the other half of the condition
        // under which the modal stays hidden.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        runBlocking(Dispatchers.IO) { ATMDatabase.getDatabase(app).sessionDao.upsertUserState(UserState("completed_galredor_ftue", "enabled")) }
        val activity = ProgramHost.start() as DashboardActivity
        // the balance shows with the home's status, which shows the modal when restore is on
        assertTrue(ProgramHost.waitUntil(activity) { views(activity.window.decorView, TickerView::class.java).any { "15.50" in it.text.orEmpty() } })
        // assertFalse on waitUntil means the wait runs to its timeout and the restore title never
        // appears.
        assertFalse(ProgramHost.waitUntil(activity) { activity.getString(R.string.restore_galredor) in ProgramHost.visibleTexts(activity) })
    }

    @Test
    fun theLinkedBankScreensLinkButtonOpensTheBankLink() {
        val activity = ProgramHost.start(link("link_bank")) as DashboardActivity
        // This row is matched by its view id, tv_link_an_account, rather than by text.
        tapRow(activity) { it.id == R.id.tv_link_an_account }
        ProgramHost.waitUntil(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent must target the bank link activity by class name.
        assertEquals(PlaidLinkActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theReferLinkSharesTheUsersReferralCode() {
        val activity = ProgramHost.start() as DashboardActivity
        // The link is opened on the running activity rather than by starting it with a new intent.
        activity.openDeepLink("exampleapp://app_navigator/?nav=refer")
        ProgramHost.waitUntil(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is a chooser: its EXTRA_INTENT wraps the share intent, whose
        // EXTRA_TEXT holds the message.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The code is fetched from the API with the user's token, so the shared text is compared
        // against the server's value.
        val code = runBlocking { ProgramHost.client(token).query(ReferralQuery()).execute() }.dataAssertNoErrors.referral!!.referralFragment.code
        // The shared text must end with referral_code= followed by that code, with nothing after
        // it.
        assertTrue(shared, shared.endsWith("referral_code=$code"))
    }

    @Test
    fun theAducationLinkShowsTheAd() {
        // Further query parameters, placement_id and ad_id, follow nav inside the link string.
        val activity = ProgramHost.start(link("aducation&placement_id=placement-1&ad_id=ad-native-1")) as DashboardActivity
        ProgramHost.waitUntil(activity) { activity.screen() is HtmlAdWebViewFragment }
        val web = views(activity.window.decorView, WebView::class.java).single()
        // The ad's HTML is loaded through loadDataWithBaseURL, and the WebView's shadow records
        // the last data it was given.
        assertTrue("Save more with Green Grocer" in shadowOf(web).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun theGamingTabOpensTheGamingPlacement() {
        val activity = ProgramHost.start() as DashboardActivity
        // The gaming tab starts its activity from the application context, so the started intent
        // is read from the application's shadow below, not the activity's.
        views(activity.window.decorView, BottomNavView::class.java).single { it.bottomBarOption == NavTab.GAMING }.performClick()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ProgramHost.waitUntil(activity) { shadowOf(app).peekNextStartedActivity() != null }
        // The offer portal config travels as a parcelable under extra_offers_config, and the test
        // pins its placement id.
        val config = shadowOf(app).nextStartedActivity.getParcelableExtra<OfferPortalConfig>("extra_offers_config")!!
        assertEquals("YOUR_GAMING_PLACEMENT_ID", config.placementId)
    }

    @Test
    fun theSettingsSelfFundingRowOpensTheDepositIntro() {
        val activity = ProgramHost.start(link("account")) as DashboardActivity
        tapRow(activity) { it.text.toString() == activity.getString(R.string.invest_funds) } // no recurring deposit yet
        // Waits for both the intro screen and its "Get started" button text, since the fragment
        // can be current before its text shows.
        ProgramHost.waitUntil(activity) { activity.screen() is ObreRelIntroFragment && "Get started" in ProgramHost.visibleTexts(activity) }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), "Get started" in ProgramHost.visibleTexts(activity))
    }

    @Test
    fun theEarnScreenMovesOnAfterSkipAndTheWalletOpensAfter() {
        val activity = ProgramHost.start(link("earn_money")) as DashboardActivity
        // The first Skip moves on to the next set of questions.
        ProgramHost.tap(activity, "Skip")
        ProgramHost.waitUntil(activity) { "How often do you shop online?" in ProgramHost.visibleTexts(activity) }
        // A second Skip leads to the earn offer shown after the questions.
        ProgramHost.tap(activity, "Skip") // the last questions: the partner that asked for the first ones
        ProgramHost.waitUntil(activity) { "Earn up to $1.00 with Coffee Corner" in ProgramHost.visibleTexts(activity) }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), "Earn up to $1.00 with Coffee Corner" in ProgramHost.visibleTexts(activity))

        // Back leaves the earn screen before the WALLET tab is tapped, and the wallet must then
        // show its balance label.
        activity.onBackPressed()
        views(activity.window.decorView, BottomNavView::class.java).single { it.bottomBarOption == NavTab.WALLET }.performClick()
        ProgramHost.waitUntil(activity) { "WITHDRAWABLE BALANCE" in ProgramHost.visibleTexts(activity) }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), "WITHDRAWABLE BALANCE" in ProgramHost.visibleTexts(activity))
    }

    @Test
    fun anUnknownLinkAsksForTheAppUpdate() {
        // A nav value the app does not know shows the app update prompt instead of a screen.
        val activity = ProgramHost.start(link("unknown")) as DashboardActivity
        ProgramHost.waitUntil(activity) { activity.getString(R.string.app_update_available) in ProgramHost.visibleTexts(activity) }
        assertTrue(ProgramHost.visibleTexts(activity).toString(), activity.getString(R.string.app_update_available) in ProgramHost.visibleTexts(activity))
    }

    @Test
    fun anAppNavigatorLinkOpensItsScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The package restriction and the browsable category let resolveActivity pick the activity
        // declared for this link, which must be the dashboard.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app_navigator/?nav=notifications"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // The activity that the manifest's link filter names
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val activity = ProgramHost.start(link) as DashboardActivity
        // The notifications screen is looked up by its tag after the link start.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("NotificationsFragment") is NotificationsFragment)
        assertTrue("Notifications" in ProgramHost.visibleTexts(activity))
    }

    /**
     * The home tutorial: Next lights the Daily Questions tile, whose tap opens the questions; back on the home, step 3 lights the
     * account strength panel and its Done ends the tutorial, stored completed. Each step's screen view is published once.
     */
    @Test
    fun theHomeTutorialGoesOnAfterTheTilesTaskAndDoneEndsIt() {
        // Counts the events the API received before the start, so only this test's events are
        // checked at the end.
        val before = ProgramHost.appApi!!.receivedEvents().size
        val activity = ProgramHost.start() as DashboardActivity
        // The shadow window manager lists the root view of every window, popups included, so
        // tooltip texts are gathered from all windows.
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views }
        fun tooltip() = windows().flatMap { ProgramHost.visibleTexts(activity, it) }
        // An open tooltip's popup asks for frames without end, so idling would not end: the main looper runs a few tasks at
        // a time, and each window is drawn, which lays its Compose content out as the screen's next frame does.
        fun until(done: () -> Boolean): Boolean {
            val deadline = System.currentTimeMillis() + 40_000
            while (!done() && System.currentTimeMillis() < deadline) {
                repeat(5) { shadowOf(Looper.getMainLooper()).runOneTask() }
                // coerceAtLeast(1) is needed because createBitmap rejects a zero width or height,
                // which a window has before it is laid out.
                windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
                Thread.sleep(10)
            }
            return done()
        }
        // Next moves the tutorial from its welcome step to the Daily Questions tile.
        ProgramHost.tap(activity, "Next")
        assertTrue(tooltip().toString(), until { "It’s Easy to Get Paid for Your Data" in tooltip() })
        // a finger's tap on the lit tile, through the tutorial's overlay
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Walks the unmerged semantics tree of every Compose root and takes the first node whose
        // text includes "Daily Questions"; its boundsInWindow gives the point to touch.
        val tile = ProgramHost.views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Daily Questions" } == true }.boundsInWindow
        val time = SystemClock.uptimeMillis()
        // Down and up at the same instant, at the tile's centre, are sent to the decor view, so
        // the touch passes through the overlay as a real finger's would.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, tile.center.x, tile.center.y, 0))
        }
        assertTrue(until { activity.screen() is EarnFragment })
        // back once the tile's step is stored, as a user answering the questions would be; Done, not that store, ends it
        val progress = ATMDatabase.getDatabase(ApplicationProvider.getApplicationContext()).withdrawDao
        // Waits until the stored last completed step id is id_earn_money.
        assertTrue(until { runBlocking(Dispatchers.IO) { progress.getTutorialProgress() }?.lastCompletedTutorialStepId == "id_earn_money" })
        // Lets 500 ms of wall time pass while the looper keeps running.
        val stored = System.currentTimeMillis()
        until { System.currentTimeMillis() > stored + 500 } // and the store's check for steps left has run
        activity.onBackPressed()
        assertTrue(tooltip().toString(), until { "Ready to Start Earning?" in tooltip() })
        // Returning to the home and reaching step 3 must not complete the tutorial on its own.
        assertFalse(runBlocking(Dispatchers.IO) { progress.getTutorialProgress() }!!.isTutorialCompleted)
        // Done is looked for in the most recently added window, the tooltip's popup.
        ProgramHost.tap(activity, "Done", root = { windows().last() })
        assertTrue(until { runBlocking(Dispatchers.IO) { progress.getTutorialProgress() }?.isTutorialCompleted == true })
        // Screen view names among the events received since the start, keeping only those
        // beginning with screen_view.tutorial_.
        fun screenViews() = ProgramHost.appApi!!.receivedEvents().drop(before).map { (it["event"] as Map<*, *>)["name"] }.filter { "$it".startsWith("screen_view.tutorial_") }
        // Waits for three such events; the assertion then checks their exact order and that there
        // are no extra ones.
        until { screenViews().size >= 3 }
        assertEquals(listOf("screen_view.tutorial_atm_welcome", "screen_view.tutorial_earn_money", "screen_view.tutorial_account_strength"), screenViews())
    }
}
