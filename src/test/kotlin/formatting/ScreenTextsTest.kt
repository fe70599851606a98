/*
 * Drives whole screens from the program's start. A user is signed in against the API server, a
 * deep link or the launcher is opened, and the test reads visible texts, fragments and charts.
 * open resolves an app_navigator link to its manifest activity, starts it with ProgramHost.start
 * and waits until all expected texts show. touch sends a down/up pair through the window so the
 * view's touch handling runs. startLocked marks the keyguard secure and sets the device-auth
 * preference before starting from the launcher.
 */
package formatting

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.signin.SignInFragment
import app.common.Destination
import app.graphql.SkipContainerMutation
import app.graphql.SubmitInvestmentApplicationMutation
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentApplicationInput
import app.graphql.input.SkipContainerInput
import app.graphql.input.SubmitInvestmentApplicationInput
import app.solvalin.TaldaviaFragment
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.fragments.DashboardFragment
import com.atm.atm.prod.R
import com.atm.atm.shared.util.saveBooleanPreference
import com.github.mikephil.charting.charts.LineChart
import host.ProgramHost
import host.ProgramHost.visibleTexts
import host.ProgramHost.waitUntil
import host.ProgramTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Screens whose texts come from the app's strings and layouts, opened from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScreenTextsTest : ProgramTest() {
    /**
     * A depth-first walk that returns every view of the given type, each parent before its
     * children.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    /** Starts the program on the app navigator link to [nav], as the manifest's link filter resolves it, once it shows [shown]. */
    private fun open(nav: String, vararg shown: String): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // setPackage limits the resolution to this app's own intent filters.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app_navigator/?nav=$nav"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // The resolved activity becomes the explicit component that ProgramHost.start needs.
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val activity = ProgramHost.start(link)
        // If the texts never all appear, the failure message lists what was visible.
        assertTrue(visibleTexts(activity).toString(), waitUntil(activity) { visibleTexts(activity).containsAll(shown.toList()) })
        return activity
    }

    /** A finger's tap at the middle of [view], delivered to the window as the screen delivers it. */
    private fun touch(activity: Activity, view: View) {
        // The view's position is taken in window coordinates, the same coordinates the decor view
        // receives.
        val at = IntArray(2).also(view::getLocationInWindow)
        val (x, y) = (at[0] + view.width / 2f) to (at[1] + view.height / 2f)
        // Both events carry the same time, so down and up arrive as one instant tap.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        // Idling the main looper runs whatever the two events posted to the main thread.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun thePartnerMatchScreenShowsTheBidsRewardAndButtons() {
        ProgramHost.signIn { // nothing left to answer, so the earn screen shows the first partner bid
            for (id in listOf("container-about-you", "container-shopping")) mutation(SkipContainerMutation(SkipContainerInput(containerId = id))).execute()
        }
        // The bid, reward and buttons must all be visible at once for open to return.
        open("earn_money", "Earn up to $1.00 with Coffee Corner", "Earn", "Skip")
    }

    @Test
    fun theTaldaviaLinkShowsThePrizeAndEndDateAndTheHomeOpensIt() {
        ProgramHost.signIn()
        // The cast fails the test unless the link landed on DashboardActivity.
        val activity = open("taldavia", "Win $100", "Enter for a chance to win $100. Entries close at the end of the month.", "Take surveys", "Official rules") as DashboardActivity
        val fragments = activity.supportFragmentManager
        val linked = fragments.findFragmentByTag("TaldaviaFragment")
        assertTrue(linked is TaldaviaFragment)
        // back on the home, a home handed the sweepstakes as its destination (as the home tab hands one on) opens them
        activity.onBackPressed()
        activity.navigate(DashboardFragment.newInstance(Destination.TaldaviaDestination))
        // The fragment must be a new instance, different from the one the link opened, so the home
        // really opened the sweepstakes again.
        assertTrue(waitUntil(activity) { fragments.findFragmentByTag("TaldaviaFragment").let { it is TaldaviaFragment && it !== linked } })
    }

    @Test
    fun surveyRowsShowTheirPayoutAndLength() {
        ProgramHost.signIn()
        open("surveys", "$1.50", "5 min", "Continue")
    }

    @Test
    fun theStockGraphsPeriodsDrawThePricesOfThatPeriod() {
        ProgramHost.signIn {
            mutation(SubmitInvestmentApplicationMutation(SubmitInvestmentApplicationInput(investmentApplication =
                InvestmentApplicationInput(EmploymentStatus.EMPLOYED, last4Ssn = Optional.Present("1234"), country = "USA")))).execute()
        }
        val activity = open("invest_explore", "Acme Corp")
        // Finds the shown text, then climbs its parents to the first with a click listener and
        // clicks that view. The label may sit inside the clickable row.
        fun tap(text: String) = generateSequence(views(activity.window.decorView, TextView::class.java).first { it.text.toString() == text && it.isShown } as View) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        // The entry count of the single data set in the first chart that has data, or null while
        // no chart has any.
        fun points() = views(activity.window.decorView, LineChart::class.java).firstNotNullOfOrNull { it.data }?.dataSets?.single()?.entries?.size
        tap("Acme Corp")
        // Waits until the period tabs show and a chart holds data before switching periods.
        waitUntil(activity) { "1w" in visibleTexts(activity) && points() != null }
        // the stand-in's bars: 30-minute ones over a week, weekly ones over five years
        tap("1w")
        // 7 days of 48 half-hour bars each: 7 × 48 = 336 points.
        waitUntil(activity) { points() == 7 * 48 }
        assertEquals(7 * 48, points())
        tap("5y")
        // Waits for the count to move away from 336 rather than to a fixed number.
        waitUntil(activity) { points() != 7 * 48 }
        assertNotEquals(7 * 48, points())
        // The five-year change label shows that the 5y period was applied.
        assertTrue(visibleTexts(activity).toString(), "FIVE YEAR CHANGE" in visibleTexts(activity))
    }

    /** A signed-in user back after a while, on a device with a secure lock screen: the app asks to unlock. */
    private fun startLocked(): Activity {
        ProgramHost.signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Both keyguard flags are set so the device counts as secured.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).apply { setIsKeyguardSecure(true); setIsDeviceSecure(true) }
        // The app_can_show_device_auth preference is stored as true before the start.
        saveBooleanPreference(app, "app_can_show_device_auth", true)
        // Started from the launcher with no link.
        return ProgramHost.start()
    }

    @Test
    fun theDeviceSignInScreenNamesItsButtons() {
        val activity = startLocked()
        // Waits only for some text to appear, then checks the fragment and the buttons at once.
        waitUntil(activity) { visibleTexts(activity).isNotEmpty() }
        // The device sign-in screen is found by its fragment tag AuthSignInFragment.
        assertTrue((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("AuthSignInFragment") is SignInFragment)
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).containsAll(listOf("Logout", "Unlock", "Enter with password")))
    }

    @Test
    fun thePasswordFieldHidesItsTextUntilTheEyeIsTapped() {
        val activity = startLocked()
        views(activity.window.decorView, TextView::class.java).first { it.text.toString() == "Enter with password" }.performClick()
        // The field may show only after the screen changes, so the test waits for it.
        waitUntil(activity) { activity.findViewById<EditText>(R.id.et_password)?.isShown == true }
        val password = activity.findViewById<EditText>(R.id.et_password)!!
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        // A real touch is sent rather than performClick, so the eye icon's touch handling runs.
        touch(activity, activity.findViewById(R.id.iv_show_hide_password)!!)
        // A null transformation method means the password now shows as plain text.
        assertNull(password.transformationMethod)
    }
}
