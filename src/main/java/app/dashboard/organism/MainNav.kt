/*
 * Shows a horizontally scrolling row of main navigation buttons built from the list in the given
 * state, choosing per-tab padding, a badge text and an optional layout callback for each button.
 * The earn-money button's badge shows the sum of two counts from the dashboard model, and its
 * window bounds are sent to the tutorial manager for a spotlight step. The onAction handler goes
 * to every button unchanged and defaults to one that does nothing.
 */
package app.dashboard.organism

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.dashboard.content.DashboardContentModel
import app.dashboard.content.MainNavContentModel
import app.dashboard.content.TabCategory
import app.dashboard.header.MainNavButton
import app.tutorial.tooltip.SpotlightPosition
import app.tutorial2.TutorialManager

@Composable
fun MainNav(
    state: MutableState<List<MainNavContentModel>> = mutableStateOf(listOf()),
    dashboardContentModel: DashboardContentModel,
    onAction: (TabCategory, String) -> Unit = MainNavNoOpHandler,
) {
    // Both counts feed one badge, so an earn count of 3 and an add-data count of 2 show "5".
    val c_earnMoneyCount = dashboardContentModel.earnMoneyCount + dashboardContentModel.addDataCount
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 10.dp),
    ) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The list is read from the state while the row content is built, so assigning a new
            // list to state.value changes which buttons appear.
            val data = state.value
            items(data) { item ->
                val paddingSize = when (item.mainNavButtonType) {
                    TabCategory.SURVEYS -> 12
                    TabCategory.INVEST -> 14
                    else -> 10
                }
                val modifier = Modifier
                    .padding(paddingSize.dp)

                // Matches and gaming get an empty string while other unlisted tabs get null, and
                // the two values reach MainNavButton as distinct header values.
                val badge = when (item.mainNavButtonType) {
                    TabCategory.EARN_MONEY -> "${c_earnMoneyCount}"
                    TabCategory.SURVEYS -> "New"
                    TabCategory.YOUR_MATCHES, TabCategory.GAMING -> ""
                    else -> null
                }

                // Only the earn-money button reports its layout; every other button gets null.
                val onBoundsWithShape:((LayoutCoordinates) -> Unit)? = when (item.mainNavButtonType) {
                    TabCategory.EARN_MONEY -> EarnMoneyBoundsTracker
                    else -> null
                }

                MainNavButton(
                    modifier = modifier,
                    contentModel = item,
                    header = badge,
                    onAction = onAction,
                    onGloballyPositioned = onBoundsWithShape
                )
            }
        }
    }
}

// Reports the on-screen bounds of the "earn money" button to the tutorial spotlight.
private object EarnMoneyBoundsTracker : (LayoutCoordinates) -> Unit {
    /**
     * Edges come from the window position plus the pixel size, so a left of 24 with a width of 100
     * gives a right edge of 124.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        val c_width = coordinates.size.width
        val c_height = coordinates.size.height
        val c_brl = coordinates.positionInWindow()
        val c_left = c_brl.x
        val c_top = c_brl.y
        val c_right = c_left + c_width
        val c_down = c_top + c_height
        // The root position is read only while the coordinates are attached, and it falls back to
        // (0, 0) otherwise; its values are truncated to whole pixels.
        val c_storey = if (coordinates.isAttached) {
            val s_brl = coordinates.positionInRoot()
            s_brl.x.toInt() to s_brl.y.toInt()
        } else {
            0 to 0
        }
        // Bounds are stored under the step id "id_earn_money" every time this callback runs.
        TutorialManager.putStepMetadata(
            tutorialStepId = "id_earn_money",
            metaData = SpotlightPosition(c_left, c_top, c_right, c_down, IntOffset(c_storey.first, c_storey.second))
        )
    }
}

/**
 * This default lets callers leave out onAction, and any tab action is then ignored.
 */
private object MainNavNoOpHandler : (TabCategory, String) -> Unit {
    override fun invoke(
        category: TabCategory,
        action: String
    ) = Unit
}
