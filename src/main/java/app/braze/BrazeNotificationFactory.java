/*
 * Contract for turning a Braze push payload into an Android Notification object.
 */
package app.braze;

import android.app.Notification;

import com.braze.models.push.BrazeNotificationPayload;

public interface BrazeNotificationFactory {
    Notification createNotification(BrazeNotificationPayload payload);
}
