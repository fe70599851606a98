// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase:firebase-messaging):
// a device's push service can't run here, and the served AAR's FirebaseMessaging needs the real FirebaseApp's
// component runtime, which stubs' FirebaseApp does not have. As on a device, a message arrives as the service's
// start intent, its extras being the message; the service hands it to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A message from the push service. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The push service issued a new registration token. */
    public void onNewToken(String token) {
    }
}
