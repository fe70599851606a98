/*
 * Supplies an empty function used as a default no-argument callback.
 */
package notificationdetail

internal object NoOpAction {
    fun perform() {}
}
