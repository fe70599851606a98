/*
 * Builds the home dashboard as one vertically scrolling grid, followed by a guided-tutorial
 * overlay that draws on top of it. The caller owns most of the state and passes it in as
 * observable holders, so changes to any of them recompose the affected rows. The grid shows, from
 * top to bottom: a header (a loading skeleton, an investment view or the balance header, chosen by
 * isTabsLoading), then the main navigation, a spacer, and the placements block or its skeleton.
 * Pull-to-refresh and the tutorial overlay share the grid's scroll state. The overlay reports
 * where each spotlight lies, and this screen may scroll the grid so the spotlight ends up on
 * screen before it is handed to TutorialManager.
 */
package dashboard.composables.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.organism.HomeHeaderSkeletonLoader
import app.dashboard.content.TabCategory
import app.dashboard.content.DashboardContentModel
import app.dashboard.content.MainNavContentModel
import app.theme.AppColors
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import app.offers.model.PartnerOffer
import com.atm.sdk.shared.data.repositories.HTMLAdModel
import compose.template.FullScreenTemplate
import offers.OfferClickListener
import app.tutorial.tooltip.SpotlightPosition
import app.tutorial.tooltip.toTooltipContentModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import invest.intro.InvestGraphSkeletonLoader
import tooltip.Tooltip
import app.home.CalroTraItem
import app.home.Placement
import app.home.PlacementType
import app.tutorial2.TutorialManager
import unnamed.TutorialScreen
import app.dashboard.header.DashboardHeader
import app.dashboard.organism.HomePlacements
import app.dashboard.organism.MainNav
import invest.content.InvestGraphSetContentModel
import invest.content.InvestHeaderButtonType
import invest.content.InvestHeaderView

/**
 * A list-scope builder that adds one item holding the home header skeleton; it can be run as, or
 * inside, a LazyColumn's content.
 */
val skeletonItemLambda: LazyListScope.() -> Unit = {
    item {
        HomeHeaderSkeletonLoader()
    }
}

/**
 * A list-scope builder that adds one item holding an 8 dp square spacer.
 */
val spacerItemLambda: LazyListScope.() -> Unit = {
    item {
        Spacer(Modifier.size(8.dp))
    }
}

/**
 * The opt-in is needed because the pull-refresh APIs are experimental in Compose Material.
 * onDashboardButtonClick is the only parameter without a default, so every caller must supply it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeDashboardScreen(
    dashboardContent: MutableState<DashboardContentModel> = mutableStateOf(DashboardContentModel(isDefaultModel = true)),
    mainNavItems: MutableState<List<MainNavContentModel>> = mutableStateOf(emptyList()),
    isTabsLoading: MutableState<Boolean?> = mutableStateOf(null),
    investGraphSet: MutableState<InvestGraphSetContentModel?> = mutableStateOf(null),
    balanceLoadingCount: MutableState<Int> = mutableStateOf(0),
    // Investment State
    isInvestLoaded: MutableState<Boolean> = mutableStateOf(false),
    isHeaderCollapsed: MutableState<Boolean> = mutableStateOf(false),
    headerHeight: MutableState<Int> = mutableStateOf(0),

    // Placements
    placements: SnapshotStateList<Placement> = mutableStateListOf(),
    headerTitles: SnapshotStateMap<CalroTraItem, String> = mutableStateMapOf(),
    placementVisibility: SnapshotStateMap<String, Boolean> = mutableStateMapOf(),
    offerClickListener: OfferClickListener? = null,

    // Callbacks
    onBalanceClick: () -> Unit = {},
    onAddDataClick: () -> Unit = {},
    onEarnMoneyClick: () -> Unit = {},
    onWithdrawClick: () -> Unit = {},
    onInvestClick: () -> Unit = {},
    onTabSelect: (String) -> Unit = {},
    onBannerClick: (String?) -> Unit = {},
    onSearchClick: (String?) -> Unit = {},
    onMenuClick: (String?) -> Unit = {},
    onHeaderClick: (String?) -> Unit = {},
    onClose: () -> Unit = {},
    onPlacementClick: (String) -> Unit = {},
    onDashboardButtonClick: (TabCategory, String) -> Unit,
    onDashboardContentChange: (DashboardContentModel) -> Unit = {},
    onTrackEvent: (String, Map<String, String>, String?) -> Unit = { _, _, _ -> },
    onMainNavSelect: (String) -> Unit = {},
    onAdEvent: (PartnerOffer, String?, String?) -> Unit = { _, _, _ -> },
    onPlacementItemClick: (PlacementType) -> Unit = {},
    onAdClick: (HTMLAdModel) -> Unit = {},
    onViewMore: (String?) -> Unit = {},
    onNotificationCount: (Int) -> Unit = {}
) {
    // The screen height converted from dp to whole pixels, so it can be compared with spotlight
    // coordinates in pixels; for example, 800 dp at density 2.5 gives 2000 px.
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.roundToPx() }
    // This is remembered, so the scroll guard survives recomposition.
    val isScrolledToSpotlight = remember { mutableStateOf(false) }
    // This one grid state drives the grid and is also scrolled from code when a tutorial spotlight
    // is off screen.
    val gridState = rememberLazyGridState()
    // A coroutine launched in this scope is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // isHeaderCollapsed acts as the refreshing flag. A pull calls onBalanceClick, and the
    // indicator stays 75 dp down until the flag turns false again.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isHeaderCollapsed.value,
        onRefresh = onBalanceClick,
        refreshingOffset = 75.dp
    )

    FullScreenTemplate(
        modifier = Modifier,
        backgroundColor = AppColors.blackBackground
    ) {
        // onDashboardContentChange runs during composition, so it fires again on every
        // recomposition while the model is not the default one, not just once.
        val data = dashboardContent.value
        if (!data.isDefaultModel) {
            onDashboardContentChange(data)
        }
        // The grid has two columns, but every item spans the full line, so rows stack one per
        // line. Users cannot scroll it while isInvestLoaded is true.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth().fillMaxHeight().pullRefresh(pullRefreshState),
            state = gridState,
            contentPadding = PaddingValues(bottom = 24.dp),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.Start),
            userScrollEnabled = !isInvestLoaded.value
        ) {
            // There are three cases: null shows a skeleton; true with a real (non-mock) investment
            // account shows the investment header; false, or true with a mock account, shows the
            // balance header.
            if (isTabsLoading.value == null) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    InvestGraphSkeletonLoader()
                }
            } else if (isTabsLoading.value == true && !dashboardContent.value.isInvestmentAccountMock) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // Until a graph set arrives, the same skeleton is shown inside the investment
                    // slot.
                    val graphSet = investGraphSet.value
                    if (graphSet == null) {
                        InvestGraphSkeletonLoader()
                    } else {
                        // The factory builds the classic view once, and update runs again whenever
                        // the graph set or the badge count it reads changes. Both bind the same
                        // data, so the first frame already matches later updates.
                        AndroidView(
                            factory = { context ->
                                InvestHeaderView(context).apply {
                                    bind(graphSet)
                                    updateBadge(InvestHeaderButtonType.NOTIFICATIONS, balanceLoadingCount.value)
                                }
                            },
                            update = { view ->
                                view.bind(graphSet)
                                view.updateBadge(InvestHeaderButtonType.NOTIFICATIONS, balanceLoadingCount.value)
                            }
                        )
                    }
                }
            } else {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Column(
                        modifier = Modifier.statusBarsPadding().padding(start = 24.dp, end = 24.dp)
                    ) {
                        // The wrapper is remembered per onPlacementClick instance, so
                        // DashboardHeader gets the same lambda across recompositions.
                        val onPlacementSelect = remember(onPlacementClick) { { id: String -> onPlacementClick(id) } }
                        DashboardHeader(
                            data.balance,
                            headerHeight.value,
                            data.isHomeHeaderFavorites,
                            onAddDataClick,
                            onEarnMoneyClick,
                            onWithdrawClick,
                            onPlacementSelect,
                            onInvestClick
                        )
                    }
                }
            }
            // Main navigation is always present, whatever the header state.
            item(span = { GridItemSpan(maxLineSpan) }) {
                MainNav(mainNavItems, dashboardContent.value, onDashboardButtonClick)
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Because placements is a snapshot list, adding its first element recomposes this item
            // and swaps the skeleton for the real placements.
            item(span = { GridItemSpan(maxLineSpan) }) {
                if (placements.isEmpty()) {
                    HomePlacementsSkeletonLoader()
                } else {
                    HomePlacements(
                        placements,
                        headerTitles,
                        placementVisibility,
                        offerClickListener,
                        onTrackEvent,
                        onViewMore,
                        onAdEvent,
                        onPlacementItemClick,
                        onMainNavSelect,
                        onAdClick,
                        onNotificationCount
                    )
                }
            }
        }
        // The indicator is hidden under the same condition that disables scrolling.
        if (!isInvestLoaded.value) {
            PullRefreshIndicator(
                refreshing = isHeaderCollapsed.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = AppColors.refreshIndicatorBackground,
                contentColor = AppColors.refreshIndicatorContent
            )
        }
        // Remembered per onTabSelect so the tutorial overlay keeps receiving the same callback
        // instance.
        val onTabSelectCallback = remember(onTabSelect) { { tab: String -> onTabSelect(tab) } }
        // Scrolls the grid once when the spotlight lies outside the screen and shifts the spotlight by the same amount.
        val onSpotlightPositioned: (SpotlightPosition) -> Unit = { spotlight ->
            if (!isScrolledToSpotlight.value) {
                // Only the y1 coordinate decides whether the spotlight counts as visible; a value
                // from 0 to screenHeightPx inclusive is published unchanged.
                val spotlightY = spotlight.y1
                if (!(spotlightY < 0f) && !(spotlightY > screenHeightPx)) {
                    TutorialManager.pendingStepMeta.value = spotlight
                } else {
                    // Set before the scroll is launched, so callbacks that arrive while the grid
                    // moves take the first branch. It is cleared once the scroll finishes, so a
                    // later step can scroll again.
                    isScrolledToSpotlight.value = true
                    // Aims the scroll so a spotlight below the screen lands near the bottom edge
                    // with its own height plus 100 px of room, and one above the top lands near
                    // the top edge. Note that screenHeightPx / 2 is integer
                    // division. For example, with a 2000 px screen, a spotlight at y = 2400 and a
                    // height of 150, the margin is 150 + 100 = 250 and the grid scrolls by 2400 -
                    // 2000 + 250 = 650 px.
                    val margin = (if (spotlightY <= screenHeightPx / 2) -spotlight.getHeight() else spotlight.getHeight()) + 100
                    // For a spotlight above the screen the offset is negative, so the grid scrolls
                    // up. For example, with y = -300 and a height of 150, the margin is -150 + 100
                    // = -50 and the offset is -350.
                    val scrollOffset = if (spotlightY < 0f) spotlightY + margin else spotlightY - screenHeightPx + margin
                    // The flag is cleared only after the animated scroll returns, following a 200
                    // ms wait.
                    coroutineScope.launch {
                        delay(200L)
                        gridState.animateScrollBy(scrollOffset)
                        isScrolledToSpotlight.value = false
                    }
                    // The spotlight is published already shifted by the scroll amount, so the
                    // overlay matches the grid's position after the scroll. In the 650 px example,
                    // y1 of 2400 becomes 1750. X coordinates are unchanged, and the corner's y is
                    // truncated to an Int.
                    TutorialManager.pendingStepMeta.value = spotlight.copy(
                        spotlight.x1,
                        spotlight.y1 - scrollOffset,
                        spotlight.x2,
                        spotlight.y2 - scrollOffset,
                        spotlight.topStartCorner.copy(
                            spotlight.topStartCorner.x,
                            (spotlight.topStartCorner.y - scrollOffset).toInt()
                        )
                    )
                }
            }
        }
        // The overlay reads the shared TutorialManager state and forwards its clicks to this
        // screen's callbacks; the trailing content draws the tooltip.
        TutorialScreen(
            TutorialManager.tutorialActive,
            TutorialManager.stepShown,
            45,
            TutorialManager.currentStep,
            TutorialManager.currentStepMeta,
            TutorialManager.pendingStepMeta,
            onTabSelectCallback,
            onSpotlightPositioned,
            onBannerClick,
            onSearchClick,
            onMenuClick,
            onHeaderClick,
            onClose
        ) {
            // A tooltip is drawn only when there is both a current step and a measured anchor for
            // it; if either is null, nothing is drawn.
            val step = TutorialManager.currentStep.value
            val tooltipContent = step?.let {
                // The primary and secondary tooltip actions route to onBannerClick and
                // onSearchClick, each wrapped in a remembered lambda.
                val onPrimaryClick = remember(onBannerClick) { { id: String -> onBannerClick(id) } }
                val onSecondaryClick = remember(onSearchClick) { { id: String -> onSearchClick(id) } }
                it.toTooltipContentModel(onPrimaryClick, onSecondaryClick)
            }
            if (tooltipContent != null) {
                val anchor = TutorialManager.currentStepMeta.value
                if (anchor != null) {
                    Tooltip(tooltipContent, anchor)
                }
            }
        }
    }
}
