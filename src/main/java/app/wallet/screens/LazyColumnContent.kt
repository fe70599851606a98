/*
 * Builds the wallet screen's lazy list: a header, sort controls, a tag filter and an animated tag
 * section, then one row per transaction, then a spacer. State values are read while the list is
 * built, so the current sort field picks the row order and the renderer. listFilterState feeds
 * both the header and the tag filter. The tag filter and the animated section share both
 * selected-tag states.
 */
package app.wallet.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.observers.SortField
import app.wallet.transactions.Transaction

class LazyColumnContent(
    private val sortFieldState: MutableState<SortField>,
    private val accountTaskState: MutableState<TransactionsContentModel>,
    private val listFilterState: MutableState<WalletContentModel>,
    private val onListEvent: (WalletScreenState) -> Unit,
    private val firstIndex: Int,
    private val onFirstClick: () -> Unit,
    private val secondIndex: Int,
    private val onSecondClick: () -> Unit,
    private val isVisibleState: MutableState<Boolean>,
    private val onSortField: (SortField) -> Unit,
    private val sortFields: List<SortField>,
    private val countState: MutableState<Int>,
    private val onSortFieldB: (SortField) -> Unit,
    private val selectedOptionState: MutableState<WalletTag>,
    private val selectedOptionStateB: MutableState<WalletTag?>,
    private val onOptionPair: (WalletTag, WalletTag?) -> Unit,
    private val onOptionPairB: (WalletTag, WalletTag?) -> Unit,
    private val onTransactionClick: (Transaction) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Items are added in a fixed order, so the four controls always come before the transaction
     * rows and the spacer after them.
     */
    override fun invoke(block: LazyListScope) {
        with(block) {
            item {
                // The header gets onSecondClick as the withdraw confirmation request and
                // onFirstClick as the settings handler.
                WalletHeaderContent(
                    walletContent = listFilterState,
                    onAction = onListEvent,
                    requestWithdrawConfirmation = onSecondClick,
                    onAccountSettingsClick = onFirstClick,
                )(this)
            }
            item {
                // These sort controls share sortFieldState with the when below, so a new selection
                // changes the row order.
                WalletItemContent(
                    isExpanded = isVisibleState,
                    onSortSelected = onSortField,
                    selectedSort = sortFieldState,
                    sortOptions = sortFields,
                    selectedIndex = countState,
                    onSortChanged = onSortFieldB,
                ).renderItem(this)
            }
            item {
                WalletItemBody(
                    selectedTag = selectedOptionState,
                    tags = listFilterState,
                    selectedTagState = selectedOptionStateB,
                    onTagSelected = onOptionPair,
                ).renderItem(this)
            }
            item {
                // Shares both selected-tag states with the item above and receives secondIndex as
                // its changed value.
                AnimatedVisibilityItem(
                    selectedTag = selectedOptionState,
                    selectedTagState = selectedOptionStateB,
                    onTagSelected = onOptionPairB,
                    changed = secondIndex,
                ).renderItem(this)
            }
            // Each branch gives one list to count, contentType and the renderer, so every index in
            // 0 until size points to the same transaction.
            when (sortFieldState.value) {
                SortField.Date2 -> {
                    // Date2 keeps the order in which the model stores the transactions.
                    val raw = accountTaskState.value.transactions
                    // With key = null, Compose keys rows by position; NullKeyFnA gives every row a
                    // null content type.
                    items(
                        count = raw.size,
                        key = null,
                        contentType = IndexedItemKeyFnB(NullKeyFnA, raw),
                    ) { index ->
                        ItemRowRendererB(raw, onTransactionClick).run { renderItem(index) }
                    }
                }
                SortField.Brand -> {
                    // sortedWith returns a new list sorted by note; the sort is stable, so rows
                    // with equal notes keep the model's order.
                    val raw = accountTaskState.value.transactions.sortedWith(AscendingItemComparator())
                    items(
                        count = raw.size,
                        key = null,
                        contentType = IndexedItemKeyFnC(NullKeyFnB, raw),
                    ) { index ->
                        ItemRowRendererC(raw, onTransactionClick).run { renderItem(index) }
                    }
                }
                SortField.Amount -> {
                    // Largest amount first: amounts 5, 12 and 8 become 12, 8 and 5.
                    val raw = accountTaskState.value.transactions.sortedWith(DescendingItemComparator())
                    items(
                        count = raw.size,
                        key = null,
                        contentType = IndexedItemKeyFn(NullKeyFnC, raw),
                    ) { index ->
                        ItemRowRenderer(raw, onTransactionClick).run { renderItem(index) }
                    }
                }
            }
            // The spacer comes last, below the rows of whichever sort branch ran.
            item(content = WalletScreenComposables.spacerItemLambda)
        }
    }
}
