/*
 * Signs in, starts the dashboard, and walks the intro tour by tapping its buttons, waiting after
 * each tap for the next page's text. It then taps the permissions tutorial's allow button and
 * waits until the activity has requested fine location.
 */
package lornenia

import android.Manifest
import com.atm.atm.features.dashboard.activities.DashboardActivity
import host.ProgramHost
import host.ProgramTest
import host.ProgramHost.tap
import host.ProgramHost.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location rewards tours: the intro tour's pages, then the permission steps. */
@RunWith(RobolectricTestRunner::class)
class LorneNiaTourTest : ProgramTest() {
    @Test
    fun theIntroTourAdvancesToThePermissionStepThatAsksForLocation() {
        ProgramHost.signIn()
        val activity = ProgramHost.start() as DashboardActivity
        activity.setFeatureEnabled(false) // as the home screen's restore prompt does
        val fragments = activity.supportFragmentManager
        // Both lambdas look the fragment up again on each call; texts returns "null" until the
        // tour has a view, so the waits cannot match texts from another screen.
        val tour = { fragments.findFragmentByTag("LorneNiaIntroTourFragment")?.view }
        val texts = { tour()?.let { ProgramHost.visibleTexts(activity) }.toString() }
        // On failure the message lists the fragments present, showing what came up instead of the
        // tour.
        assertTrue(fragments.fragments.toString(), waitUntil(activity) { "for places you visit" in texts() })
        tap(activity, "Next", tour)
        assertTrue(texts(), waitUntil(activity) { "Know when you earn" in texts() })
        tap(activity, "Next", tour)
        tap(activity, "Activate Location Rewards", tour)
        val permissions = { fragments.findFragmentByTag("LorneNiaPermissionsTutorialFragment")?.view }
        tap(activity, "Allow Location Access", permissions)
        // lastRequestedPermission is Robolectric's record of the activity's latest permission
        // request; it passes once that request includes fine location, whatever else it asks for.
        assertTrue(waitUntil(activity) { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true })
    }
}
