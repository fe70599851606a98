/*
 * Delivers push messages straight to FCMListenerService through Robolectric's service controller
 * and then reads the posted notifications from the shadow NotificationManager. The first message
 * carries the extras that the app handles itself and must yield exactly one notification with its
 * two strings. The second carries only gcm.notification fields and must leave no notification from
 * the app.
 */
package com.atm.atm.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import host.ProgramHost
import host.ProgramTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A push message reaches the app's messaging service as the device's push service delivers it. */
@RunWith(RobolectricTestRunner::class)
class FCMListenerServiceTest : ProgramTest() {
    @Test
    fun aBrazePushShowsItsNotification() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The action is the one that Firebase messaging delivers under, and setPackage limits
        // resolveService to this app's services.
        val message = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("_ab", "true").putExtra("t", "Your reward is in").putExtra("a", "See your wallet")
            .putExtra("uri", "atmapp://app_navigator/?nav=wallet")
        // The manifest names the service that receives the push service's messages
        val service = app.packageManager.resolveService(message, 0)!!.serviceInfo.name
        assertEquals(FCMListenerService::class.java.name, service)
        // create() and then startCommand(flags 0, startId 1) hand the intent over as a started
        // service receives it.
        Robolectric.buildService(FCMListenerService::class.java, message).create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification may be posted off the main thread, so this polls for up to ten seconds,
        // advancing the main looper 20 ms and sleeping 20 ms each turn.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && notifications.allNotifications.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // single() fails if the message produced more than one notification.
        val shown = notifications.allNotifications.single().extras
        assertEquals(listOf("Your reward is in", "See your wallet"),
            listOf(shown.getCharSequence(Notification.EXTRA_TITLE).toString(), shown.getCharSequence(Notification.EXTRA_TEXT).toString()))
    }

    @Test
    fun anotherSendersNotificationPushIsLeftToTheSystemAndTheAppKeepsRunning() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val message = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("gcm.notification.title", "Weekly tips").putExtra("gcm.notification.body", "Save more this week")
        // The same delivery path as above, but with no extras that the app handles itself.
        Robolectric.buildService(FCMListenerService::class.java, message).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Checked once after the looper is idle: the app has posted nothing, and the service call
        // did not throw.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
