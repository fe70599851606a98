/*
 * Actions that a notification row reports: dismissing it or expanding it.
 */
package app.notifications.ui

sealed class NotificationEvent {
    object Dismiss : NotificationEvent()
    object Expand : NotificationEvent()
}
