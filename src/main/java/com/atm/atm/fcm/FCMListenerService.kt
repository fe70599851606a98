package com.atm.atm.fcm

import android.util.Log
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMListenerService : BrazeFirebaseMessagingService() {

  companion object {}

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)

    // Notification payloads are left to the system.
    if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
      // A notification message that Braze did not handle is not expected here.
      if (remoteMessage.notification != null) {
        // Only a message that Braze rejects and whose notification is non-null is logged; rejected messages
        // without one are silently dropped.
        Log.w("FCMListenerService", NotificationBodyMessage.invoke())
      }
    }
  }
    
  private object NotificationBodyMessage : () -> String {
    override fun invoke(): String {
      return "We do not parse notification body - leave it to system"
    }
  }
}
