package com.atm.atm.fcm

import ch.b_2
import com.google.firebase.messaging.RemoteMessage
import cr.a_2

class FCMListenerService : b_2() {

  companion object

  override fun q(remoteMessage: RemoteMessage) {
    super.q(remoteMessage)

    // Notification payloads are left to the system.
    if (!b_2.h.a(this, remoteMessage)) {
      // A notification message that b_2 did not handle is not expected here.
      if (remoteMessage.w1() != null) {
        // Only a message that b_2.h.a rejects and whose w1() is non-null throws; rejected messages
        // without one are silently dropped.
        throw IllegalStateException(NotificationBodyMessage.invoke())
      }
    }
  }
    
  private object NotificationBodyMessage : a_2<String> {
    override fun invoke(): String {
      return "We do not parse notification body - leave it to system"
    }
  }
}
