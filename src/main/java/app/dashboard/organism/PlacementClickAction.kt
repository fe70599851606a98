/*
 * Handles a tap on a home placement item: it records an analytics event, then either opens the
 * home placements view or follows the item's deeplink.
 */
package app.dashboard.organism

import android.net.Uri
import app.home.InternalItem
import app.home.PlacementType

class PlacementClickAction(
    private val trackEvent: (String, Map<String, String>, String?) -> Unit,
    private val item: InternalItem,
    private val onOpenHomePlacements: (PlacementType) -> Unit,
    private val onNavigate: (String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        trackAndOpen()
    }

    private fun trackAndOpen() {
        val props = mutableMapOf<String, String>()
        item.deeplink?.let { dl ->
            val uri = Uri.parse(dl)
            // The feature property is the deeplink's nav query parameter; it is left out when
            // absent.
            uri.getQueryParameter("nav")?.let { feature -> props["feature"] = feature }
        }
        item.provider?.let { p ->
            props["variant"] = p
            // A placement id is reported only alongside a provider.
            item.androidPlacementId?.let { pid -> props["placement_id"] = pid }
        }
        trackEvent("button_tap.internal_feature", props, null)
        if (item.provider != null) {
            onOpenHomePlacements(PlacementType.HOME_PLACEMENTS)
        } else {
            onNavigate(item.deeplink)
        }
    }
}
