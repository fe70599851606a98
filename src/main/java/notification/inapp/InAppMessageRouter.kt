package notification.inapp

import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.models.inappmessage.InAppMessageImmersiveBase
import com.braze.models.inappmessage.InAppMessageModal
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

/**
 * InAppMessageRouter interception mechanism to discard or display in-app messages.
 *
 * This interceptor will determine what action to take:
 *   a. Redirect the in-app message to its deeplink in the app ("navigation"), then discard it.
 *   b. Show the in-app message in the notification drawer ("drawer"), then discard it.
 *   c. Otherwise display the in-app message now.
 */
class InAppMessageRouter(
  private val onDeeplink: (String?) -> Unit,
  private val onNavigateNotificationDrawer: (NotificationDrawerContentModel?) -> Unit,
  private val onInAppMessageAnalytic: (IInAppMessage) -> Unit,
) : IInAppMessageManagerListener {
  override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
    val override = inAppMessage.extras["override"]
    // Only these three types send analytics, and they do so before routing, even when the message
    // is then discarded.
    val wasShown = inAppMessage is InAppMessageModal || inAppMessage is InAppMessageFull || inAppMessage is InAppMessageImmersiveBase
    val deeplink: String?
    if (wasShown) {
      onInAppMessageAnalytic.invoke(inAppMessage)
    }
    // The "override" extra picks the route; if it is missing or unrecognised, the message is
    // displayed now.
    return when (override) {
      "drawer" -> {
        // Other message types get an empty title in the drawer.
        val title = when (inAppMessage) {
          is InAppMessageModal -> inAppMessage.header
          is InAppMessageFull -> inAppMessage.header
          is InAppMessageImmersiveBase -> inAppMessage.header
          else -> ""
        }
        val body = inAppMessage.message
        val mainButtonText = inAppMessage.extras["cta"]
        val dismissButtonText = inAppMessage.extras["dismiss_cta"]
        val imageUrl = inAppMessage.extras["image_url"]
        // The drawer's link comes from "cta_url", not from the "deeplink" extra used by
        // navigation.
        val deeplink = inAppMessage.extras["cta_url"]
        val mcId = inAppMessage.extras["mcid"]

        onNavigateNotificationDrawer(
          NotificationDrawerContentModel(
            title = title ?: "",
            description = body ?: "",
            cta = mainButtonText,
            dismissCta = dismissButtonText,
            imageUrl = imageUrl,
            imageResId = null,
            mcid = mcId,
            ctaUrl = deeplink,
          )
        )
        InAppMessageOperation.DISCARD
      }

      "navigation" -> {
        deeplink = inAppMessage.extras["deeplink"]
        // With no "deeplink" extra, the message is still discarded, so it is neither shown nor
        // routed.
        if (deeplink != null)
          onDeeplink.invoke(deeplink)
        InAppMessageOperation.DISCARD
      }

      else -> {
        InAppMessageOperation.DISPLAY_NOW
      }
    }
  }
}
