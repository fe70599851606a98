package notification.inapp

import ah.a_2
import ah.i_2
import ah.m_2
import ah.n_2
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel
import com.braze.ui.inappmessage.listeners.g_2
import qh.q_2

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
  private val onInAppMessageAnalytic: (a_2) -> Unit,
) : g_2 {
  override fun b(inAppMessage: a_2): q_2 {
    val override = inAppMessage.extras["override"]
    // Only these three types send analytics, and they do so before routing, even when the message
    // is then discarded.
    val wasShown = inAppMessage is i_2 || inAppMessage is n_2 || inAppMessage is m_2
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
          is i_2 -> inAppMessage.N()
          is n_2 -> inAppMessage.N()
          is m_2 -> inAppMessage.N()
          else -> ""
        }
        val body = inAppMessage.B()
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
        q_2.DISCARD
      }

      "navigation" -> {
        deeplink = inAppMessage.extras["deeplink"]
        // With no "deeplink" extra, the message is still discarded, so it is neither shown nor
        // routed.
        if (deeplink != null)
          onDeeplink.invoke(deeplink)
        q_2.DISCARD
      }

      else -> {
        q_2.DISPLAY_NOW
      }
    }
  }
}
