/*
 * Checks that the deep link with nav=galredor opens the screen tagged LorneNiaSettingsFragment and
 * that its push notification switch follows the device's notification setting. The test signs in,
 * turns notifications off, starts the dashboard with the link, then polls until the screen's view
 * exists. It checks that the switch starts unchecked, turns notifications on and calls onResume,
 * and then expects the switch to be checked.
 */
package com.atm.atm.features.settings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.fragments.LorneNiaSettingsFragment
import com.atm.atm.prod.R
import host.ProgramHost
import host.ProgramTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location rewards settings that their link opens, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class LorneNiaSettingsJobTest : ProgramTest() {
    @Test
    fun theLinkOpensTheSettingsWithTheDevicesNotificationState() {
        ProgramHost.signIn()
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Notifications are turned off before the dashboard starts, so the screen's first read
        // already sees them off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val dashboard = ProgramHost.start(Intent(app, DashboardActivity::class.java)
            .setData(Uri.parse("atmapp://app_navigator/?nav=galredor"))) as DashboardActivity
        // The link is routed asynchronously, so the loop sleeps 20 ms and idles the main looper
        // until the view exists. After 30 s it gives up, and the cast below then fails on a null
        // fragment.
        val deadline = System.currentTimeMillis() + 30_000
        while (dashboard.supportFragmentManager.findFragmentByTag("LorneNiaSettingsFragment")?.view == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val screen = dashboard.supportFragmentManager.findFragmentByTag("LorneNiaSettingsFragment") as LorneNiaSettingsFragment
        val pushNotes = screen.requireView().findViewById<SwitchCompat>(R.id.switch_push_notes)!!
        assertFalse(pushNotes.isChecked)
        // The labels are looked up from string resources, so a change of wording does not break
        // the check.
        assertTrue(ProgramHost.visibleTexts(dashboard).containsAll(listOf(dashboard.getString(R.string.push_notifications), dashboard.getString(R.string.location_services))))

        // Back from the system settings with notifications on
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        // Calling onResume directly mimics coming back from the system settings. The next
        // assertion holds only if the screen reads the notification state again on resume.
        screen.onResume()
        assertTrue(pushNotes.isChecked)
    }
}
