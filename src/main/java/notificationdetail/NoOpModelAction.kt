/*
 * Supplies an empty handler that ignores the notification model passed in.
 */
package notificationdetail

import com.atm.atm.features.notifications.models.NotificationContentModel

internal object NoOpModelAction {
    fun handle(contentModel: NotificationContentModel) {}
}
