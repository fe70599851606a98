/*
 * Renders one ad from a list inside a lazy list, picked by index. Only native ads are drawn: their
 * layout width and height strings become a fixed size, either a screen fraction or a plain dp
 * count, and the placement's cell type picks a long card or an icon image. Both views get a tap
 * action holding the shared placement list, the placement flags map and the analytics, HTML ad and
 * deeplink callbacks.
 */
package app.dashboard.organism

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.dashboard.content.ATMLottieImageWrapper
import app.home.Placement
import offers.OfferClickListener
import com.atm.sdk.shared.data.repositories.BaseAdModel
import com.atm.sdk.shared.data.repositories.NativeAdModel
import com.atm.sdk.shared.data.repositories.HTMLAdModel
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

class NativeAdItemContent(
    private val items: List<BaseAdModel>,
    private val placement: Placement,
    private val placementStates: SnapshotStateMap<String, Boolean>,
    private val offerClickListener: OfferClickListener?,
    private val trackEvent: (String, Map<String, String>, String?) -> Unit,
    private val placements: SnapshotStateList<Placement>,
    private val onHtmlAd: (HTMLAdModel) -> Unit,
    private val onDeeplink: (String?) -> Unit,
) : IndexedItemContent {

    @Composable
    override fun renderItem(scope: LazyItemScope, index: Int) {
            val item = items[index]
        // An item that is not a NativeAdModel draws nothing.
        when (item) {
                is NativeAdModel -> {
                    // Create layout spec for native ads
                val widthPct = try {
                    // A value with an underscore is a screen fraction: "w_0.5" gives 0.5 from the
                    // part after the first underscore. A non-numeric or missing part, as in "w_",
                    // throws and is caught, giving null.
                    if (item.internalLayout?.width?.contains("_") == true) {
                        // Extract the percentage after the underscore
                        item.internalLayout!!.width!!.split("_")[1].toFloat()
                    } else null
                } catch (e: Exception) { null }

                val heightPct = try {
                    if (item.internalLayout?.height?.contains("_") == true) {
                        // Extract the percentage after the underscore
                        item.internalLayout!!.height!!.split("_")[1].toFloat()
                    } else null
                } catch (e: Exception) { null }

                // A plain integer string is a dp count, "120" giving 120.dp; strings with an
                // underscore fail toIntOrNull, so an axis never gets both forms.
                val widthPx = item.internalLayout?.width?.takeIf { it.isNotEmpty() }?.toIntOrNull()?.dp
                val heightPx = item.internalLayout?.height?.takeIf { it.isNotEmpty() }?.toIntOrNull()?.dp

                // The fraction scales the screen size: 0.5 on a 400 dp wide screen gives 200.dp.
                // With neither form the size is 0.dp.
                val finalWidth = widthPct?.let { (it * LocalConfiguration.current.screenWidthDp).dp }
                    ?: widthPx ?: 0.dp
                val finalHeight = heightPct?.let { (it * LocalConfiguration.current.screenHeightDp).dp }
                    ?: heightPx ?: 0.dp

                val modifier = Modifier
                        .width(finalWidth)
                    .height(finalHeight)

                // Render the appropriate card based on the placement's cell type
                if (placement.cell == "basicLong") {
                        // Only the height fraction and height dp go to the card as their own
                        // arguments; width reaches it only through the modifier. The card is
                        // clickable unless placementStates maps this placement id to false.
                        BasicLongCard(
                        modifier = modifier,
                        headerCopy = item.cta, // Use CTA as title
                        bodyCopy = item.description,
                        null,
                        imageContentModel = ATMLottieImageWrapper(imageUrl = item.mainImageUrl),
                        analyticsFeature = null, // No deeplink for native ads in card
                        showTermsIcon = true,
                        null,
                        adType = item.adTypeEnum,
                        null,
                        servedImpressionId = item.servedImpressionId,
                        clickable = placementStates.getOrDefault(placement.placementId, true),
                        offerClickListener = offerClickListener,
                        null,
                        heightPct,
                        null,
                        heightPx,
                        onClick = EarnMoreTapAction(
                            trackEvent = trackEvent,
                            model = item,
                            placements = placements,
                            placement = placement,
                            flags = placementStates,
                            onHtmlAd = onHtmlAd,
                            onDeeplink = onDeeplink
                        )
                    )
                } else {
                        // Other cell types show the main image as an icon, with an empty URL when
                        // none is set; the modifier is not passed, so the computed size does not
                        // apply.
                        IconImage(
                            imageUrl = item.mainImageUrl ?: "",
                        null,
                        null,
                        adType = item.adTypeEnum,
                        null,
                        servedImpressionId = item.servedImpressionId,
                        listener = offerClickListener,
                        onClick = EarnMoreRetryTapAction(
                            trackEvent = trackEvent,
                            model = item,
                            placements = placements,
                            placement = placement,
                            flags = placementStates,
                            onHtmlAd = onHtmlAd,
                            onDeeplink = onDeeplink
                        )
                    )
                }
            }
        }
    }
}
