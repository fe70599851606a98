package common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app may post notifications, and the way to ask the user for it: the system prompt
 * where the platform has one, else the app's notification settings.
 */
object PushNotificationHelper {
    private const val REQUEST_CODE_PUSH_PERMISSION = 1001

    fun isPushEnabled(context: Context?): Boolean =
        context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun requestPushPermission(context: Context?) {
        if (context == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context is Activity) {
            ActivityCompat.requestPermissions(
                context,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_PUSH_PERMISSION,
            )
        } else {
            openSettings(context)
        }
    }

    fun openSettings(context: Context?) {
        context?.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
