/*
 * Creates the "updates" notification channel the first time it is asked for, on Android versions
 * that have channels; later calls find the channel already there and change nothing.
 */
package app.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.atm.atm.prod.R

/**
 * The app's own notification channels.
 */
object NotificationChannels {
    const val UPDATES = "updates"

    fun ensureUpdatesChannel(context: Context) {
        // Channels exist from API 26 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Without a notification service there is nothing to set up, so the call returns quietly.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // The check comes first so that repeated calls leave an existing channel as it is.
        if (manager.getNotificationChannel(UPDATES) == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    UPDATES,
                    context.getString(R.string.notification_channel_updates),
                    NotificationManager.IMPORTANCE_DEFAULT,
                ),
            )
        }
    }
}
