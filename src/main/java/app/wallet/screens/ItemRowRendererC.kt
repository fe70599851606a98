/*
 * Draws one transaction row by index from a fixed list. A tap uses NoOpCallback, while a long
 * press runs ItemClickAction, which passes the row's transaction to onItemClick.
 */
package app.wallet.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.balance.TransactionItem
import app.wallet.transactions.Transaction

class ItemRowRendererC(
    private val transactions: List<Transaction>,
    private val onItemClick: (Transaction) -> Unit,
) {

    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // The index must come from the same list whose size was given to items.
        val tx = transactions[index]
        val noOpClick = NoOpCallback
        val clickAction = ItemClickAction(onItemClick, tx)
        TransactionItem(transaction = tx, onClick = noOpClick, onLongClick = clickAction)
    }
}
