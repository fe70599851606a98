// Stand-in for the com.nortafen.m2m location-beacon SDK (a vendor SDK, not public; a device service that is not
// rebuilt). It keeps the settings that the application gives it under the member names that the application
// calls, and starting it tells the listener that the service started; with no beacons here nothing is detected.
package com.nortafen.m2m;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class M2MBeaconMonitor {
    private static Context context;
    private static String appKey;
    private static M2MListener listener;
    private static int notificationIcon;
    private static boolean flag;
    private static String notificationChannelId;
    private static boolean started;

    private M2MBeaconMonitor() {
    }

    /** Initializes the SDK with the app key and the listener. */
    public static void g(Context appContext, String key, M2MListener m2mListener) {
        context = appContext.getApplicationContext();
        appKey = key;
        listener = m2mListener;
    }

    /** The notification icon (a drawable id). */
    public static void v(int icon) {
        notificationIcon = icon;
    }

    public static void x(boolean enabled) {
        flag = enabled;
    }

    /** The notification channel id for the SDK's notifications. */
    public static void u(String channelId) {
        notificationChannelId = channelId;
    }

    /** Starts monitoring (the application calls it only while location is enabled). */
    public static void z() {
        if (context == null || started) {
            return;
        }
        started = true;
        if (listener != null) {
            listener.onStartM2MService();
        }
    }

    /** Whether the location permission that monitoring needs is granted. */
    public static boolean c(Context context) {
        return context != null
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /** Asks the user for location (with background, for background location too). */
    public static void r(Activity activity, boolean background) {
        String[] permissions = background
                ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        ActivityCompat.requestPermissions(activity, permissions, 1003);
    }
}
