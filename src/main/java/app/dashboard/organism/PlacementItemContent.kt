/*
 * Renders one internal item from a list inside a lazy list, picked by index. The item's width and
 * height strings become a fixed size, either a screen fraction or a plain dp count. An account
 * strength component becomes a progress panel fed by the tasks map; otherwise a placement with the
 * long card cell type gets a card whose tap runs a tracked placement action, and anything else
 * draws nothing.
 */
package app.dashboard.organism

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import calrotra.CalroTraPanel
import app.dashboard.content.TabFactory
import app.home.CalroTraItem
import app.home.InternalItem
import app.home.Placement
import app.home.PlacementType
import offers.OfferClickListener
import com.atm.atm.prod.R

class PlacementItemContent(
    private val items: List<InternalItem>,
    private val tasks: Map<CalroTraItem, String>,
    private val trackEvent: (String, Map<String, String>, String?) -> Unit,
    private val onNavigate: (String?) -> Unit,
    private val placement: Placement,
    private val placementStates: Map<String, Boolean>,
    private val offerClickListener: OfferClickListener?,
    private val onOpenHomePlacements: (PlacementType) -> Unit,
) : IndexedItemContent {

    @Composable
    override fun renderItem(scope: LazyItemScope, index: Int) {
        val item = items[index]
            // Create layout spec for regular items
            val widthPct = try {
                // For "w_0.25" the part after the first underscore gives 0.25; a bad or missing
                // part throws and is caught, giving null.
                if (item.width?.contains("_") == true) {
                    // Extract the percentage after the underscore
                    item.width!!.split("_")[1].toFloat()
                } else null
            } catch (e: Exception) { null }

            val heightPct = try {
                if (item.height?.contains("_") == true) {
                    // Extract the percentage after the underscore
                    item.height!!.split("_")[1].toFloat()
                } else null
            } catch (e: Exception) { null }

        // Only plain integer strings become dp values, so "80" gives 80.dp; strings with an
        // underscore yield null here.
        val widthPx = item.width?.takeIf { it.isNotEmpty() }?.toIntOrNull()?.dp
        val heightPx = item.height?.takeIf { it.isNotEmpty() }?.toIntOrNull()?.dp

        // The fraction scales the screen size: 0.25 on a 400 dp wide screen gives 100.dp; with
        // neither form the size falls back to 0.dp.
        val finalWidth = widthPct?.let { (it * LocalConfiguration.current.screenWidthDp).dp }
            ?: widthPx ?: 0.dp
        val finalHeight = heightPct?.let { (it * LocalConfiguration.current.screenHeightDp).dp }
            ?: heightPx ?: 0.dp

        val modifier = Modifier
                .width(finalWidth)
            .height(finalHeight)

            // The component check wins over the cell type, so an account strength item never
            // renders as a card.
            if (item.component == "account_strength") {
                // The resource string is looked up on every composition, even when the map
                // supplies the header.
                val copy = tasks.getOrDefault(
                    CalroTraItem.ACCOUNT_STRENGTH_CARD_HEADER_COPY,
                    stringResource(id = R.string.kickstart_your_earnings_with_account_strength)
                )
                // Missing counts become 0; a present value that is not an integer makes toInt
                // throw.
                val completed = tasks.getOrDefault(
                    CalroTraItem.ACCOUNT_STRENGTH_COMPLETED_TASKS,
                    "0"
                ).toInt()
                val total = tasks.getOrDefault(
                    CalroTraItem.ACCOUNT_STRENGTH_TOTAL_TASKS,
                    "0"
                ).toInt()
                    CalroTraPanel(
                    modifier = modifier,
                    headerText = copy,
                    isExpanded = false,
                    showBackgroundBlob = true,
                    current = completed,
                    max = total,
                    onAction = remember(trackEvent, item, tasks, onNavigate) {
                        // The action is kept across recompositions and rebuilt only when one of
                        // the four remember keys changes.
                        CalroTraClickAction(trackEvent, onNavigate, item, tasks)
                    }
                )
            } else if (placement.cell == "basicLong") {
                // Clickable unless placementStates maps this placement id to false.
                BasicLongCard(
                modifier = modifier,
                headerCopy = item.title ?: "",
                bodyCopy = item.copy ?: "",
                null,
                imageContentModel = TabFactory.createTab(item.imageUrl, 3),
                analyticsFeature = item.deeplink,
                showTermsIcon = true,
                null,
                adType = null,
                null,
                servedImpressionId = null,
                clickable = placementStates.getOrDefault(placement.placementId, true),
                offerClickListener = offerClickListener,
                widthPct,
                heightPct,
                widthPx,
                heightPx,
                onClick = remember(trackEvent, item, onOpenHomePlacements, onNavigate) {
                    // Kept across recompositions until trackEvent, item or either callback
                    // changes.
                    PlacementClickAction(
                        trackEvent = trackEvent,
                        item = item,
                        onOpenHomePlacements = onOpenHomePlacements,
                        onNavigate = onNavigate
                    )
                }
                )
            }
    }
}
