/*
 * Builds the wallet screen as a pull-to-refresh list whose rows come from LazyColumnContent. The
 * list gets the caller's wallet and transaction states, plus sort, scope and tag choices that the
 * screen remembers itself. Taps and choices leave through the callback parameters, and the tag
 * callback updates the remembered tag before calling out. isLoading drives the pull indicator and
 * isRefreshing drives a separate fading spinner. A shared list state lets the screen ask for more
 * transactions once the user reaches the end.
 */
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

/**
 * The sort, scope, tag and detail choices live in remembered state, so they survive recomposition
 * but reset when the screen leaves composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletScreen(
    walletState: MutableState<WalletContentModel> = mutableStateOf(WalletContentModel()),
    transactionsState: MutableState<TransactionsContentModel> = mutableStateOf(TransactionsContentModel()),
    isLoading: MutableState<Boolean> = mutableStateOf(false),
    isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    onRefresh: () -> Unit = { },
    onBalanceSettingsTapped: () -> Unit = { },
    onBalanceInfoTapped: (WalletScreenState) -> Unit = { },
    onSortButtonTapped: (SortField) -> Unit = { },
    onSortCriteriaSelected: (SortField) -> Unit = { },
    onTagClick: (WalletTag, WalletTag?) -> Unit = { _, _ -> },
    onFilterTagClick: (WalletTag, WalletTag?) -> Unit = { _, _ -> },
    onTransactionClicked: (Transaction) -> Unit = { },
    onButtonClick: () -> Unit = { },
    loadMoreTransactions: () -> Unit = { }
) {
    val showTransactionDetail = remember { mutableStateOf(false) }
    // Sorting starts on SortField.Date2, and the current choice is handed to the list content
    // together with the options.
    val selectedSortField = remember { mutableStateOf<SortField>(SortField.Date2) }
    // Not remembered, so SortField.all() runs again on each recomposition.
    val sortOptions = SortField.all()
    val selectedScope = remember { mutableStateOf(0) }
    // The pull indicator shows as refreshing while isLoading is true, resting 75 dp from the
    // top.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading.value,
        onRefresh = onRefresh,
        refreshingOffset = 75.dp
    )
    // Holds the tag the list follows. Choosing chip B sets this to B and calls onTagClick(B,
    // null). A null choice leaves it unchanged and calls onTagClick with the current tag and null.
    val walletTag = remember { mutableStateOf(WalletTag.createTag()) }
    val selectedSubTag = remember { mutableStateOf<WalletTag?>(null) }
    // The LazyColumn and the end-of-list check below share this list state, so the check sees the
    // list's real scroll position.
    val autoScrollState = rememberLazyListState()
    val errorBackground = AppColors.highlightYellow

    FullScreenTemplate(modifier = Modifier, backgroundColor = errorBackground) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().pullRefresh(pullRefreshState),
            state = autoScrollState,
            content = LazyColumnContent(
                selectedSortField, transactionsState, walletState, onBalanceInfoTapped, 0, onBalanceSettingsTapped, 0,
                onButtonClick, showTransactionDetail, onSortButtonTapped, sortOptions, selectedScope, onSortCriteriaSelected,
                // The top chips hand over the root tag and the chip chosen: that chip is the tag the list and sub-tag row follow
                walletTag, selectedSubTag, { _, chosen -> chosen?.let { walletTag.value = it }; onTagClick(walletTag.value, null) },
                onFilterTagClick, onTransactionClicked,
            )
        )
        // Emitted after the list so it draws over it, pinned to the top centre, and it spins while
        // isLoading is true.
        PullRefreshIndicator(
            refreshing = isLoading.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = AppColors.indicatorBackground,
            contentColor = AppColors.indicatorContent
        )
        // Follows isRefreshing, not isLoading, so this spinner can show without the pull indicator
        // and the other way round.
        AnimatedVisibility(
            visible = isRefreshing.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
    }

    // With no transactions the end check is not composed, so an empty list never asks for more.
    if (transactionsState.value.transactions.isNotEmpty()) {
        // Calls loadMoreTransactions once the list has been scrolled to its end
        val isAtEnd by remember { derivedStateOf { autoScrollState.isScrolledToEnd() } }
        // Keyed on isAtEnd, so the effect restarts only when the flag flips. Staying at the end
        // calls loadMoreTransactions once, and scrolling away and back calls it again.
        LaunchedEffect(isAtEnd) {
            // The effect also runs on first composition while isAtEnd is false, and this test
            // keeps that run from loading.
            if (isAtEnd) {
                loadMoreTransactions()
            }
        }
    }

}

/**
 * The default tag (the one WalletTag.createTag makes, id "default") stands for all transactions.
 */
fun isDefaultType(tag: WalletTag): Boolean = tag.id == "default"
