/*
 * Draws the rewards category screen: a search header that animates in and out, a row holding a
 * filter button and a sort dropdown, and a lazy list with one CategoryOffersSection per category.
 * The controls read and write MutableState values, so changing one recomposes the parts that read
 * it. The filter button and the sort menu share selectedFilter, so each sort choice also becomes
 * the value the filter button shows and forwards. When the list can no longer scroll forward,
 * onViewAll is called.
 */
package app.offers.rewards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import com.atm.sdk.offers.viewmodels.MessageEvent
import impression.AppColors
import listeners.HeaderBarListener
import offers.OfferClickListener
import shared.ui.template.FullScreenTemplate

/**
 * Screen listing the rewards portal categories with a search header and filter and sort controls.
 */
@Composable
fun RewardsPortalCategoryScreen(
    modifier: Modifier = Modifier,
    searchActive: MutableState<Boolean> = mutableStateOf(false),
    categories: MutableState<List<PartnerOfferCategory>?> = mutableStateOf(null),
    messageEvent: MutableState<MessageEvent?> = mutableStateOf(null),
    isEnabled: MutableState<Boolean> = mutableStateOf(true),
    // whether the sections' labels show (the hide-labels experiment hides them)
    contentVisibilityState: MutableState<Boolean> = mutableStateOf(true),
    impressionTrackerComposeListener: OfferClickListener,
    headerBarListener: HeaderBarListener? = null,
    onBackClick: () -> Unit = NoOpAction,
    onOfferClicked: (PartnerOffer, String) -> Unit = NoOpPairAction,
    onFilterSelected: (ListFilterState) -> Unit = NoOpItemAction,
    onSortSelected: (ListFilterState) -> Unit = NoOpSortAction,
    onViewAll: () -> Unit = NoOpVoidAction
) {
    val listState = rememberLazyListState()
    val filterApplied = remember { mutableStateOf(false) }
    val showSortMenu = remember { mutableStateOf(false) }
    // Built again on each recomposition; its order fixes what each index stored in sortIndex
    // means, so reordering it changes the label for an existing index.
    val filterOptions = listOf(
        ListFilterState.ALL,
        ListFilterState.DATE,
        ListFilterState.BRAND,
        ListFilterState.AMOUNT
    )
    // Both buttons use this value: the sort menu writes it, and the filter button shows it and
    // forwards it. Example: picking the third menu item sets sortIndex to 2 and selectedFilter to
    // BRAND, so both buttons show BRAND's label and the next filter click forwards BRAND.
    val selectedFilter = remember { mutableStateOf(ListFilterState.ALL) }
    // Only set to an index from filterOptions.forEachIndexed, so it stays within 0..3 for the
    // lookup on the sort button.
    val sortIndex = remember { mutableStateOf(0) }

    FullScreenTemplate(
        modifier = modifier.background(AppColors.backgroundColor),
    ) {
        Column {
            // SearchHeaderBarFactory builds the bar each time this content enters the composition.
            // Its update block does nothing, so a later headerBarListener change does not reach a
            // bar that already exists.
            AnimatedVisibility(visible = searchActive.value) {
                SearchHeaderAnimatedContent(headerBarListener).drawContent(this)
            }
            Row {
                // Both buttons follow isEnabled. A click forwards whatever selectedFilter holds at
                // that moment, not a fixed option.
                TextButton(
                    onClick = SetFlagAndNotifyAction(filterApplied, onFilterSelected, selectedFilter),
                    enabled = isEnabled.value
                ) {
                    Text(text = selectedFilter.value.filterLabel())
                }
                Box {
                    TextButton(
                        onClick = ShowFlagAction(showSortMenu),
                        enabled = isEnabled.value
                    ) {
                        Text(text = filterOptions[sortIndex.value].filterLabel())
                    }
                    // Dismissing only closes the menu; sortIndex, selectedFilter and
                    // onSortSelected change only through SelectSortOptionAction.
                    DropdownMenu(
                        expanded = showSortMenu.value,
                        onDismissRequest = { showSortMenu.value = false }
                    ) {
                        // Each item's action captures its own index and option and writes them
                        // before calling onSortSelected.
                        filterOptions.forEachIndexed { index, option ->
                            DropdownMenuItem(
                                onClick = SelectSortOptionAction(
                                    sortIndex,
                                    index,
                                    showSortMenu,
                                    selectedFilter,
                                    option,
                                    onSortSelected
                                )
                            ) {
                                SortOptionMenuItemContent(option).renderSortOption(this)
                            }
                        }
                    }
                }
            }
            LazyColumn(state = listState) {
                // A null category list renders as an empty list.
                items(categories.value.orEmpty()) { category ->
                    CategoryOffersSection(
                        category = category,
                        messageEvent = messageEvent.value,
                        labelVisible = contentVisibilityState.value,
                        impressionTrackerComposeListener = impressionTrackerComposeListener,
                        onOfferClicked = onOfferClicked
                    )
                }
            }
        }
    }

    if (!categories.value.isNullOrEmpty()) {
        // derivedStateOf recomposes only when the boolean flips, not on every scroll offset
        // change. The end is the list's bottom edge: a category's offers are one item, taller
        // than the screen once its pages add up.
        val reachedEnd by remember { derivedStateOf { !listState.canScrollForward } }
        // Keyed on reachedEnd, so the effect restarts on every flip and calls onViewAll each time
        // the end is reached again. If every category fits on screen, canScrollForward is already
        // false, so onViewAll runs as soon as the list is non-empty.
        LaunchedEffect(reachedEnd) {
            if (reachedEnd) {
                onViewAll()
            }
        }
    }
}
