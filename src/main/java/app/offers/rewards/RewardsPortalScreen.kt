/*
 * Draws the rewards portal as a lazily scrolled list: a header row with the filter menu, one
 * clickable title per partner category, a section of offers for the selected tag and a bottom
 * spacer, all inside pull-to-refresh. The caller owns loading and content through hoisted
 * MutableState, while remembered local state holds the chosen filter, the selected tag and the
 * header's scroll offset. A nested scroll connection turns list scroll deltas into that offset,
 * which slides and fades the header row. A tutorial overlay takes its step and spotlight data from
 * TutorialManager, and elements marked with tutorialSpotlight report their bounds there while
 * their step is current. Reaching the end of the list asks the caller for more items, and
 * top-level lists of default offers build sample categories in portrait and landscape card
 * layouts.
 */
package app.offers.rewards

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.offers.R
import app.offers.model.CardConfig
import app.offers.model.CardStyle
import app.offers.model.Orientation
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import app.tutorial.tooltip.SpotlightPosition
import unnamed.TutorialScreen
import app.offers.repository.RewardsPortalContentModel
import shared.ui.template.FullScreenTemplate
import app.theme.AppColors as PortalColors
import offers.OfferClickListener
import app.offers.tutorial.TutorialManager
import com.atm.sdk.shared.models.PartnerOfferTag
import kotlinx.coroutines.launch
import molecule.RewardsPortalHeader

/**
 * Four default-built offers; categoryTabs hands this same list object to each of its four
 * categories, so they all share one instance.
 */
private val fourSlotPlaceholders = listOf(PartnerOffer(), PartnerOffer(), PartnerOffer(), PartnerOffer())
/**
 * Two default-built offers, shared in the same way by each entry of compactCategoryTabs.
 */
private val twoSlotPlaceholders = listOf(PartnerOffer(), PartnerOffer())
private val nineSlotPlaceholders = listOf(
    PartnerOffer(), PartnerOffer(), PartnerOffer(),
    PartnerOffer(), PartnerOffer(), PartnerOffer(),
    PartnerOffer(), PartnerOffer(), PartnerOffer()
)
private val thirteenSlotPlaceholders = listOf(
    PartnerOffer(), PartnerOffer(), PartnerOffer(),
    PartnerOffer(), PartnerOffer(), PartnerOffer(),
    PartnerOffer(), PartnerOffer(), PartnerOffer(),
    PartnerOffer(), PartnerOffer(), PartnerOffer(),
    PartnerOffer()
)

/**
 * Nine tags built through the factory's test-tag builder, one per listed call.
 */
private val partnerOfferTags = listOf(
    PartnerOfferTag.FACTORY.createTestTag(),
    PartnerOfferTag.FACTORY.createTestTag(),
    PartnerOfferTag.FACTORY.createTestTag(),
    PartnerOfferTag.FACTORY.createTestTag(),
    PartnerOfferTag.FACTORY.createTestTag(),
    PartnerOfferTag.FACTORY.createTestTag(),
    PartnerOfferTag.FACTORY.createTestTag(),
    PartnerOfferTag.FACTORY.createTestTag(),
    PartnerOfferTag.FACTORY.createTestTag(),
)

/**
 * Four sample categories that differ only in id, name and card style; each holds the four-offer
 * list and uses portrait orientation.
 */
private val categoryTabs = listOf(
    PartnerOfferCategory(
        id = "featured_category",
        bannerUrl = "",
        name = "Featured",
        myPartnerOffers = fourSlotPlaceholders,
        styling = CardConfig(
            cardStyle = CardStyle.Standard,
            orientation = Orientation.Portrait
        )
    ),
    PartnerOfferCategory(
        id = "finance_category",
        bannerUrl = "",
        name = "Finance",
        myPartnerOffers = fourSlotPlaceholders,
        styling = CardConfig(
            cardStyle = CardStyle.Banner,
            orientation = Orientation.Portrait
        )
    ),
    PartnerOfferCategory(
        id = "seasonal_category",
        bannerUrl = "",
        name = "Seasonal",
        myPartnerOffers = fourSlotPlaceholders,
        styling = CardConfig(
            cardStyle = CardStyle.Compact,
            orientation = Orientation.Portrait
        )
    ),
    PartnerOfferCategory(
        id = "lightning_deals",
        bannerUrl = "",
        name = "Lightning Deals",
        myPartnerOffers = fourSlotPlaceholders,
        styling = CardConfig(
            cardStyle = CardStyle.Large,
            orientation = Orientation.Portrait
        )
    )
)

/**
 * Holds the same four ids, names and card styles as categoryTabs, but with two offers each and
 * landscape orientation.
 */
private val compactCategoryTabs = listOf(
    PartnerOfferCategory(
        id = "featured_category",
        bannerUrl = "",
        name = "Featured",
        myPartnerOffers = twoSlotPlaceholders,
        styling = CardConfig(
            cardStyle = CardStyle.Standard,
            orientation = Orientation.Landscape
        )
    ),
    PartnerOfferCategory(
        id = "finance_category",
        bannerUrl = "",
        name = "Finance",
        myPartnerOffers = twoSlotPlaceholders,
        styling = CardConfig(
            cardStyle = CardStyle.Banner,
            orientation = Orientation.Landscape
        )
    ),
    PartnerOfferCategory(
        id = "seasonal_category",
        bannerUrl = "",
        name = "Seasonal",
        myPartnerOffers = twoSlotPlaceholders,
        styling = CardConfig(
            cardStyle = CardStyle.Compact,
            orientation = Orientation.Landscape
        )
    ),
    PartnerOfferCategory(
        id = "lightning_deals",
        bannerUrl = "",
        name = "Lightning Deals",
        myPartnerOffers = twoSlotPlaceholders,
        styling = CardConfig(
            cardStyle = CardStyle.Large,
            orientation = Orientation.Landscape
        )
    )
)

/**
 * Builds the portal screen from hoisted state. isLoading drives both the pull-to-refresh spinner
 * and the indicator, isVisible swaps the whole list for the loading view, and contentModel
 * supplies categories, the tag's offers and the selected tag. The callbacks report user choices
 * upward instead of changing data here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RewardsPortalScreen(
    modifier: Modifier = Modifier,
    isLoading: MutableState<Boolean> = mutableStateOf(false),
    isVisible: MutableState<Boolean> = mutableStateOf(false),
    contentModel: MutableState<RewardsPortalContentModel?> = mutableStateOf(null),
    impressionTrackerComposeListener: OfferClickListener,
    onHeaderClick: () -> Unit = {},
    onCategorySelected: (PartnerOfferCategory) -> Unit = {},
    onOfferAction: (PartnerOffer, String?) -> Unit = { _, _ -> },
    onTagToggled: (PartnerOfferTag, Boolean) -> Unit = { _, _ -> },
    onFilterChanged: (ListFilterState) -> Unit = {},
    onSortChanged: (ListFilterState) -> Unit = {},
    onSearch: (String) -> Unit = {},
    onMessage: (String?) -> Unit = {},
    onPrimary: (String?) -> Unit = {},
    onSecondary: (String?) -> Unit = {},
    onTertiary: (String?) -> Unit = {},
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Mirrors the content model's selected tag, and falls back to the factory default when the
    // model or its tag is null.
    val tagSelected = remember { mutableStateOf(PartnerOfferTag.FACTORY.createDefault()) }
    // Holds the header row's vertical offset in pixels rather than an alpha, and the scroll
    // connection keeps it between -tabBarHeight and 0.
    val alphaVisible = remember { mutableStateOf(0f) }
    // Collapse distance in pixels; at density 2.0 this is 96 px, even though the header row itself
    // is 65.dp tall.
    val tabBarHeight = with(density) { 48.dp.toPx() }
    // Opacity of the header row, derived from the offset so that it runs from 1 when the row is
    // fully shown down to 0 when fully collapsed.
    val alphaOfTabs = remember { mutableStateOf(1f) }
    val isOpen = remember { mutableStateOf(false) }
    // The order here sets the order of the dropdown items, and the same list goes to the section
    // as its filter options.
    val filters = listOf(ListFilterState.ALL, ListFilterState.DATE, ListFilterState.BRAND, ListFilterState.AMOUNT)
    val selectedFilter = remember { mutableStateOf(ListFilterState.ALL) }
    // Index and menu-open flag owned here but read and changed by RewardsPortalSection.
    val sectionFilterIndex = remember { mutableStateOf(0) }
    val isSectionMenuOpen = remember { mutableStateOf(false) }
    val remainingScrollY = remember { mutableStateOf(0) }
    val listState = rememberLazyListState()

    // Collapses the tab bar while the list scrolls and fades it accordingly
    val toolbarScrollConnection = remember {
        // The remembered object keeps the tabBarHeight from the first composition. Each pre-scroll
        // adds the scroll's y delta to the offset and clamps it. With 96 px, an upward drag of -48
        // from 0 gives an offset of -48 and an alpha of 1 + (-48/96) = 0.5.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val offset = (alphaVisible.value + available.y).coerceIn(-tabBarHeight, 0f)
                alphaVisible.value = offset
                alphaOfTabs.value = 1f + offset / tabBarHeight
                // Consumes nothing, so the list still scrolls by the full delta while the header
                // moves alongside it.
                return Offset.Zero
            }
        }
    }

    val refreshing = isLoading.value
    // A pull first resets the selected tag to the default and then asks the caller to reload; the
    // spinner stays until the caller sets isLoading back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            tagSelected.value = PartnerOfferTag.FACTORY.createDefault()
            onRefresh()
        },
        refreshingOffset = 75.dp
    )

    val configuration: Configuration = LocalConfiguration.current
    val tutorialScope = rememberCoroutineScope()
    // Screen height in pixels, used to tell whether a tutorial spotlight ends below the visible
    // area.
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.roundToPx() }
    val bottomPaddingPx = with(density) { 8.dp.roundToPx() }
    val bottomLimitFix = remember { mutableStateOf(false) }

    // Runs on every composition and copies the model's tag into local state only when the two
    // differ, so changes made by the caller win over local ones.
    if (contentModel.value?.tagSelected != tagSelected.value) {
        tagSelected.value = contentModel.value?.tagSelected ?: PartnerOfferTag.FACTORY.createDefault()
    }

    FullScreenTemplate(
        modifier = modifier
            .systemBarsPadding()
            .background(PortalColors.background)
    ) {
        // Items in the LazyColumn come in a fixed order: 0 is the header row, 1..n are the
        // categories, then the offers section, then the spacer.
        val categories = contentModel.value?.partnerCategories ?: emptyList()
        // When isVisible is true, the loading view replaces the list entirely, so no scroll,
        // filter or load-more input reaches the list.
        if (isVisible.value) {
            RewardsPortalLoading()
        } else {
            LazyColumn(
                modifier = Modifier
                    .wrapContentHeight()
                    .pullRefresh(pullRefreshState)
                    .nestedScroll(toolbarScrollConnection),
                state = listState
            ) {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(65.dp)
                            .graphicsLayer {
                                // Alpha and translation are read inside graphicsLayer, so scroll
                                // changes update the layer without recomposing the row.
                                alpha = alphaOfTabs.value
                                translationY = alphaVisible.value
                            }
                            // the tab bar: the tutorial's tag step lights it up
                            .tutorialSpotlight("id_category_tag")
                            .padding(horizontal = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The header's search icon opens search; the filter label beside it opens the
                        // menu, which closes on dismiss or on any item pick.
                        RewardsPortalHeader(Modifier.weight(1f), stringResource(R.string.earn_more), onHeaderClick)
                        Text(
                            text = selectedFilter.value.filterLabel(),
                            modifier = Modifier.clickable {
                                isOpen.value = true
                            }
                        )
                        DropdownMenu(
                            expanded = isOpen.value,
                            onDismissRequest = { isOpen.value = false }
                        ) {
                            // Picking the filter that is already selected reports a sort change;
                            // picking a different one stores it and reports a filter change. Both
                            // paths close the menu first.
                            filters.forEach { filter ->
                                DropdownMenuItem(onClick = {
                                    isOpen.value = false
                                    if (filter == selectedFilter.value) {
                                        onSortChanged(filter)
                                    } else {
                                        selectedFilter.value = filter
                                        onFilterChanged(filter)
                                    }
                                }) {
                                    Text(text = filter.filterLabel())
                                }
                            }
                        }
                    }
                }
                // Index is the position within categories, so the matching LazyColumn item is
                // index + 1 because of the header. For example, the third category (index 2) is
                // list item 3.
                itemsIndexed(categories) { index, category ->
                    Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp)) {
                        Text(
                            text = category.name,
                            // the tutorial's category step lights up the category that its settings name
                            modifier = Modifier.tutorialSpotlight("id_category", category.id == TutorialManager.targetTags?.categoryId).clickable {
                                onCategorySelected(category)
                                // Scrolls until the tapped category title is the first visible
                                // item, after the caller has been notified.
                                coroutineScope.launch { listState.animateScrollToItem(index + 1) }
                            }
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
                // The offers of the selected tag, in the order the chosen filter gives.
                item {
                    // The section gets the shared state holders themselves, so filter, tag and
                    // menu changes it makes show up in this screen too.
                    RewardsPortalSection(
                        offers = contentModel.value?.offersForTag ?: emptyList(),
                        contentModel = contentModel,
                        filterState = selectedFilter,
                        selectedTag = tagSelected,
                        selectedFlag = isSectionMenuOpen,
                        onFilterSelected = onFilterChanged,
                        filterSelectionIndex = sectionFilterIndex,
                        filterOptions = filters,
                        onFilterOptionSelected = onSortChanged,
                        offerClickListener = impressionTrackerComposeListener,
                        onOfferClick = onOfferAction
                    )
                }
                item {
                    // Converts the 8.dp pixel value back to dp, which gives about 8.dp of bottom
                    // space after rounding.
                    Spacer(modifier = Modifier.height(with(density) { bottomPaddingPx.toDp() }))
                }
            }
        }

        // Drawn after the list so that it sits above it at the top centre; it follows isLoading
        // just as the refresh state does.
        PullRefreshIndicator(
            refreshing = isLoading.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = PortalColors.refreshIndicatorBackground,
            contentColor = PortalColors.refreshIndicatorContent
        )

        // The tutorial overlay reads its visibility, step and spotlight positions straight from
        // TutorialManager state, and the step-related buttons and events are passed through to the
        // caller's message, primary, secondary, tertiary and back callbacks.
        TutorialScreen(
            isTutorialVisible = TutorialManager.visible,
            tutorialEnabled = TutorialManager.loading,
            tutorialStep = TutorialManager.currentStep,
            spotlightPosition = TutorialManager.currentMetaData,
            spotlightPositionRect = TutorialManager.pendingMetaData,
            onTutorialStepClicked = { step: String ->
                onSearch(step)
                onTagToggled(tagSelected.value, true)
                alphaOfTabs.value = 1f
                alphaVisible.value = 0f
                coroutineScope.launch { listState.scrollToItem(0) }
            },
            onTutorialSpotlightPositioned = { spotlight: SpotlightPosition -> val anchorBottom = spotlight.y2.toInt()
                // A tap inside the spotlight goes on with the step
                TutorialManager.pendingMetaData.value = spotlight
                // Scrolls the highlighted item into view when it lies below the screen
                if (!bottomLimitFix.value && anchorBottom > screenHeightPx) {
                    // The flag is set here and never cleared in this screen, so this catch-up
                    // scroll happens at most once while the screen stays composed.
                    bottomLimitFix.value = true
                    tutorialScope.launch {
                        // Scrolls by exactly the overflow. For example, a spotlight ending at 2300
                        // px on a 2000 px screen scrolls the list down by 300 px.
                        listState.animateScrollBy((anchorBottom - screenHeightPx).toFloat())
                    }
                }
            },
            onTutorialLeftButtonClicked = onMessage,
            onTutorialRightButtonClicked = onPrimary,
            onTutorialStepShowed = onSecondary,
            onTutorialStepSeen = onTertiary,
            onTutorialVisibilityChanged = onBack,
            tooltipContent = {
                Column { with(RewardsContentLambda(onMessage, 0, onPrimary)) { renderContent() } }
            }
        )
    }

    // Load-more is wired only when categories exist, so an empty or null model never asks for
    // more.
    if (!contentModel.value?.partnerCategories.isNullOrEmpty()) {
        // derivedStateOf re-evaluates on layout changes but only notifies when the boolean flips,
        // so scrolling within the end region does not retrigger.
        val isLastItemVisible by remember { derivedStateOf { listState.isLastItemVisible() } }
        // Keyed on the boolean, so the effect restarts on each change and calls onLoadMore once
        // each time the last item comes into view; with the spacer always last, that means the
        // bottom spacer.
        LaunchedEffect(isLastItemVisible) {
            if (isLastItemVisible) {
                onLoadMore()
            }
        }
    }
}

/**
 * This when has no else branch, so any new ListFilterState case will not compile until it gets a
 * label here.
 */
fun ListFilterState.filterLabel(): String = when (this) {
    ListFilterState.ALL -> "All"
    ListFilterState.DATE -> "Date"
    ListFilterState.BRAND -> "Brand"
    ListFilterState.AMOUNT -> "Amount"
}

/**
 * While the portal tutorial shows [stepId], and [lit], reports where this element lies (in the root; the popup's corner
 * in the window) as that step's spotlight. Attached as the step begins, so it reports then, after the tutorial's start
 * has cleared the positions.
 */
private fun Modifier.tutorialSpotlight(stepId: String, lit: Boolean = true): Modifier =
    if (!lit || TutorialManager.currentStep.value?.id != stepId) this
    else onGloballyPositioned { coordinates ->
        val topStart = coordinates.positionInRoot()
        // Root coordinates give the spotlight rectangle, while the window position is cut to whole
        // pixels for the popup's corner; for example, x = 10.7 becomes 10.
        val window = coordinates.positionInWindow()
        TutorialManager.putMetaData(
            stepId,
            SpotlightPosition(
                topStart.x, topStart.y, topStart.x + coordinates.size.width, topStart.y + coordinates.size.height,
                IntOffset(window.x.toInt(), window.y.toInt())
            )
        )
    }

/**
 * Detects if the LazyColumn has reached the very end.
 */
fun LazyListState.isLastItemVisible(): Boolean {
    // Returns false when nothing is laid out, for example an empty list. With 6 items in total, it
    // is true only when the last visible index is 5.
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastItem != null && lastItem.index == layoutInfo.totalItemsCount - 1
}
