/*
 * Draws one transaction row by index from a fixed list. A tap runs NoOpAction and does nothing,
 * while a long press runs ItemSelectAction, which passes the row's transaction to onSelect.
 */
package app.wallet.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.balance.TransactionItem
import app.wallet.transactions.Transaction

class ItemRowRenderer(
    private val transactions: List<Transaction>,
    private val onSelect: (Transaction) -> Unit,
) {

    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // The index must come from the same list whose size was given to items.
        val tx = transactions[index]
        val noOpAction = NoOpAction
        val selectAction = ItemSelectAction(onSelect, tx)
        TransactionItem(transaction = tx, onClick = noOpAction, onLongClick = selectAction)
    }
}
