/*
 * Builds the rewards category screen as two layers stacked in the caller's BoxScope. The first is
 * a lazy list with a header item for filters, errors and retry, then a spacer, then either a
 * no-results row or one row per category. The second is a refresh indicator drawn on top of it.
 * Every flag and list comes in as MutableState owned by the caller, so reading `.value` here
 * recomposes the screen when the caller changes it. Refresh is only displayed: the indicator
 * follows showOverlay and starts no reload itself.
 */
package app.offers.rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import com.atm.sdk.offers.viewmodels.MessageEvent
import ff.OfferActions
import ff.OfferClickListener
import impression.ThemeColors

/**
 * Content of the rewards portal category screen: the category list with a
 * pull-to-refresh indicator drawn over it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BoxScope.CategoryScreenContent(
    listState: LazyListState,
    categories: MutableState<List<PartnerOfferCategory>?>,
    messageEvent: MutableState<MessageEvent>,
    onRetry: () -> Unit,
    hasError: MutableState<Boolean>,
    offerActions: OfferActions,
    isRefreshing: MutableState<Boolean>,
    onFilterChanged: (ListFilterState) -> Unit,
    filterState: MutableState<ListFilterState>,
    pageLimit: Int,
    filters: List<ListFilterState>,
    selectedCount: MutableState<Int>,
    onSelectionChanged: (ListFilterState) -> Unit,
    showEmpty: MutableState<Boolean>,
    clickListener: OfferClickListener,
    onMonetizedProgress: (PartnerOffer, String) -> Unit,
    showOverlay: MutableState<Boolean>,
) {
    // The Column is emitted before the indicator Box, so the indicator is drawn above the list.
    Column {
        LazyColumn(
            modifier = Modifier.wrapContentHeight(),
            state = listState,
        ) {
            // While categories is null the list gets no items at all, not even the header or
            // spacer.
            if (categories.value != null) {
                item {
                    RewardsPortalCategoryItem(
                        messageEvent = messageEvent,
                        onRetry = onRetry,
                        hasError = hasError,
                        offerActions = offerActions,
                        isRefreshing = isRefreshing,
                        onFilterChanged = onFilterChanged,
                        filterState = filterState,
                        pageLimit = pageLimit,
                        filters = filters,
                        selectedCount = selectedCount,
                        onSelectionChanged = onSelectionChanged,
                    )
                }
                item { RewardsPortalCategorySpacer() }
                // The state is copied into a local so Kotlin can smart-cast it to non-null, which
                // it cannot do on the delegated `.value` property.
                val categoriesList = categories.value
                if (categoriesList != null) {
                    // `all` returns true for an empty list, so an empty list shows the no-results
                    // row. A list where every category name is empty shows it too.
                    if (categoriesList.all { it.name.isEmpty() }) {
                        item {
                            RewardsPortalCategoryNoResults()
                        }
                    } else {
                        // Items have no key, so rows are tracked by position. Every row shares the
                        // same showEmpty flag and pageLimit.
                        items(categoriesList) { category ->
                            ListItemContent(
                                category = category,
                                showBottomLoader = showEmpty,
                                offerClickListener = clickListener,
                                pageLimit = pageLimit,
                                onMonetizedProgress = onMonetizedProgress,
                            )
                        }
                    }
                }
            }
        }
    }

    // Pull-to-refresh indicator
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The pull-refresh state gets an empty onRefresh, so only showOverlay drives this
        // indicator. While refreshing it rests 100.dp down.
        PullRefreshIndicator(
            refreshing = showOverlay.value,
            state = rememberPullRefreshState(showOverlay.value, {}, refreshingOffset = 100.dp),
            backgroundColor = ThemeColors.refreshIndicatorBackground,
            contentColor = ThemeColors.refreshIndicatorContent,
        )
    }
}
