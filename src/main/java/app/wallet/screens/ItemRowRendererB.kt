/*
 * Draws one transaction row by index from a fixed list. It passes EmptyAction as the tap handler,
 * and an InvokeItemCallback built from onItemClick and the row's transaction as the long-press
 * handler.
 */
package app.wallet.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.balance.TransactionItem
import app.wallet.transactions.Transaction

class ItemRowRendererB(
    private val transactions: List<Transaction>,
    private val onItemClick: (Transaction) -> Unit,
) {

    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // The index must come from the same list whose size was given to items.
        val tx = transactions[index]
        val emptyAction = EmptyAction
        val invokeItem = InvokeItemCallback(onItemClick, tx)
        TransactionItem(transaction = tx, onClick = emptyAction, onLongClick = invokeItem)
    }
}
