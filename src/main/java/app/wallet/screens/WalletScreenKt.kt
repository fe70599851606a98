package app.wallet.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.observers.SortField
import app.theme.AppColors
import app.ui.isScrolledToEnd
import app.wallet.transactions.Transaction
import compose.template.FullScreenTemplate

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletScreen(
    filterState: MutableState<ListFilterState> = mutableStateOf(ListFilterState()),
    sortState: MutableState<WalletListState> = mutableStateOf(WalletListState()),
    isLoadingState: MutableState<Boolean> = mutableStateOf(false),
    isRefreshingState: MutableState<Boolean> = mutableStateOf(false),
    onBackClick: () -> Unit = { },
    onFilterClick: () -> Unit = { },
    onItemAction: (ListEvent) -> Unit = { },
    onSortChanged: (SortField) -> Unit = { },
    onSortSelected: (SortField) -> Unit = { },
    onPairAction: (BottomBarOption, BottomBarOption) -> Unit = { _, _ -> },
    onPairActionB: (BottomBarOption, BottomBarOption) -> Unit = { _, _ -> },
    onTransactionClick: (Transaction) -> Unit = { },
    onRefresh: () -> Unit = { },
    onDismiss: () -> Unit = { }
) {
    // These remembered states persist across recompositions but reset when the screen leaves
    // composition.
    val showTransactionDetail = remember { mutableStateOf(false) }
    val selectedSortField = remember { mutableStateOf<SortField>(SortField.DateAsc) }
    val sortOptions = SortField.all()
    val selectedScope = remember { mutableStateOf(0) }
    // The pull indicator shows as refreshing while isLoadingState is true, resting 75 dp from the
    // top.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoadingState.value,
        onRefresh = onBackClick,
        refreshingOffset = 75.dp
    )
    val walletTag = remember { mutableStateOf(BottomBarOption.create()) }
    val localErrorMessage = remember { mutableStateOf<String?>(null) }
    val autoScrollState = rememberLazyListState()
    val errorBackground = AppColors.highlightYellow

    FullScreenTemplate(modifier = Modifier, containerColor = errorBackground) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().pullRefresh(pullRefreshState),
            state = autoScrollState
        ) {
            item {
                Column {
                    TextButton(onClick = { onItemAction(ListEvent.LoadingState) }) {}
                    TextButton(onClick = { onItemAction(ListEvent.EmptyState) }) {}
                    TextButton(onClick = { onItemAction(ListEvent.ErrorState) }) {}
                }
            }
        }
        // Shares pullRefreshState with the list's pullRefresh modifier, so it follows the drag
        // distance.
        PullRefreshIndicator(
            refreshing = isLoadingState.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = AppColors.indicatorBackground,
            contentColor = AppColors.indicatorContent
        )
        // This spinner follows isRefreshingState, independent of the pull indicator's loading
        // flag.
        AnimatedVisibility(
            visible = isRefreshingState.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
    }

    // The end check and its effect exist only while there are items; if the list empties, the
    // effect leaves composition.
    if (sortState.value.items.isNotEmpty()) {
        // Calls onDismiss once the list has been scrolled to its end
        val isAtEnd by remember { derivedStateOf { autoScrollState.isScrolledToEnd() } }
        // Keyed on isAtEnd, so the effect restarts only when the flag flips. Staying at the end
        // calls onDismiss once, and scrolling away and back calls it again.
        LaunchedEffect(isAtEnd) {
            if (isAtEnd) {
                onDismiss()
            }
        }
    }

}

/**
 * Exact, case-sensitive match against the name.
 */
fun BottomBarOption.isDefaultType(): Boolean = this.name == "default"
