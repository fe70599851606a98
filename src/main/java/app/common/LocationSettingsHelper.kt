package app.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import common.PushNotificationHelper

/**
 * Location and notification settings of the device, as the app's screens read and open them.
 */
object LocationSettingsHelper {
    fun isLocationEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Background location is part of the location permission before Android 10. */
    fun isBackgroundPermissionGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /** The location permission the user gave: "always", "while_in_use" or "denied". */
    fun getLocationPermission(context: Context): String? = when {
        getLocationAccuracy(context) == null -> "denied"
        isBackgroundPermissionGranted(context) -> "always"
        else -> "while_in_use"
    }

    /** "precise" with fine location granted, "approximate" with coarse only, null with neither. */
    fun getLocationAccuracy(context: Context): String? = when {
        isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) -> "precise"
        isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) -> "approximate"
        else -> null
    }

    /** Fine or coarse location is granted. */
    fun isLocationGranted(context: Context?): Boolean = context != null && getLocationAccuracy(context) != null

    /** The notification permission is granted (Android 13 on; earlier versions have none to ask). */
    fun isNotificationGranted(context: Context?): Boolean = context != null &&
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isGranted(context, Manifest.permission.POST_NOTIFICATIONS))

    /** Opens the system settings page of this app, where its location and notification permissions are. */
    fun openSettings(context: Context?) {
        context ?: return
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    fun areNotificationsEnabled(context: Context?): Boolean = PushNotificationHelper.isPushEnabled(context)

    fun openNotificationSettings(context: Context?) = PushNotificationHelper.openSettings(context)

    /** Opens the system's location settings, where location services are switched on or off. */
    fun openLocationSettings(context: Context?) {
        context?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
