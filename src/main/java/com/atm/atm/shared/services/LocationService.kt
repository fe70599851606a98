package com.atm.atm.shared.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.atm.atm.R
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import ud.BottomBarListener

/**
 * Foreground service that requests fused location updates and hands each fix to the listener set
 * through setCallback, usually after binding via LocalBinder.
 */
class LocationService : Service() {

    private var callback: BottomBarListener? = null

    private val binder: IBinder = LocalBinder()

    private var locationCallback: LocationCallback? = null

    @androidx.annotation.RequiresApi(Build.VERSION_CODES.O)
    private fun startForegroundWithChannel() {

        val id = "com.atm.atm.location"
        val name: CharSequence = "ATM Location Background Service"
        val descriptionText = "Notification channel for the ATM foreground service for retrieving your location"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(id, name, importance)
        mChannel.lightColor = Color.BLUE
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        mChannel.description = descriptionText
        mChannel.enableLights(true)
        mChannel.lightColor = Color.RED

        val notificationManager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        val notification = NotificationCompat.Builder(this, id)
                .setOngoing(true)
                .setContentTitle("ATM is occasionally retrieving your location")
                .setContentText("to earn location rewards")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setSmallIcon(R.drawable.ic_notification)
                .build()
        // The channel is registered before startForeground, so the notification's channel id
        // exists when it is posted on Android O and later.
        notificationManager.createNotificationChannel(mChannel)
        startForeground(2, notification)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val locationRequest = LocationRequest.create()
        // 15 * 60000 ms = 900000 ms, a requested interval of 15 minutes.
        locationRequest.interval = 15 * 60000L
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val locationProviderClient = LocationServices.getFusedLocationProviderClient(this@LocationService)
        // Without fine location permission no updates are requested and the service stays in the
        // foreground with nothing to report.
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationProviderClient.requestLocationUpdates(locationRequest, object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    locationResult.lastLocation?.let {
                        // Fixes that arrive before a listener is set are dropped, not queued.
                        callback?.onLocationUpdate(it)
                    }
                }
            }.also { locationCallback = it }, null)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Foreground is entered before updates are requested, so location is only gathered
            // while the ongoing notification is shown.
            startForegroundWithChannel()
        } else {
            val notification = Notification()
            startForeground(1, notification)
        }
        startLocationUpdates()
    }

    fun getCallback() = callback

    fun setCallback(callback: BottomBarListener) {
        this.callback = callback
    }

    /**
     * Returns this same instance, so it only works for binders in the same process.
     */
    inner class LocalBinder : Binder() {
        fun getService(): LocationService {
            return this@LocationService
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // If the system kills the service it is recreated, onCreate runs again and updates
        // restart; the intent may then be null.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        locationCallback?.let {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it)
        }
        locationCallback = null
        super.onDestroy()
    }

}
