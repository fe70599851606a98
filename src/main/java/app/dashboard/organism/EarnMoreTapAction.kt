/*
 * Handles an earn-more button tap as a no-argument callback that runs its steps in one fixed order
 * on every call.
 */
package app.dashboard.organism

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.home.Placement
import com.atm.sdk.shared.data.repositories.BaseAdModel
import com.atm.sdk.shared.data.repositories.HTMLAdModel
import com.atm.sdk.shared.data.repositories.NativeAdModel

/**
 * Tracks the earn-more tap, removes the placement, clears its flag and then opens the linked HTML ad or the deeplink.
 */
class EarnMoreTapAction(
    private val trackEvent: (String, Map<String, String>, String) -> Unit,
    private val model: BaseAdModel,
    private val placements: SnapshotStateList<Placement>,
    private val placement: Placement,
    private val flags: SnapshotStateMap<String, Boolean>,
    private val onHtmlAd: (HTMLAdModel) -> Unit,
    private val onDeeplink: (String?) -> Unit
) : () -> Unit {
    fun onEarnMore() {
        // The impression ID goes as the third argument, and the ad type's string form is the only
        // property.
        trackEvent(
            "button_tap.earn_more_offer",
            mapOf("ad_type" to model.adTypeEnum.toString()),
            model.servedImpressionId
        )
        placements.remove(placement)
        flags["321810f1-b51d-4c08-9df8-46cc7169b46a"] = false
        // Any model that is not a NativeAdModel throws here, after tracking, removal and the flag
        // write have already happened.
        val adModel = model as NativeAdModel
        if (adModel.linkedAd != null && adModel.linkedAd is HTMLAdModel) {
            onHtmlAd(adModel.linkedAd)
        } else {
            // Prefers deeplinkUri, falls back to ctaUri, and passes null when both are null.
            onDeeplink(adModel.deeplinkUri ?: adModel.ctaUri)
        }
    }

    override fun invoke() {
        onEarnMore()
    }

}
