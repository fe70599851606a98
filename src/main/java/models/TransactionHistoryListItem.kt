package models

import adapter.delegate.ListItem
import app.graphql.input.TransactionStatusEnum
import java.util.Date

/**
 * A row of the transaction history list (view type 7, drawn by TransactionHistoryListItemDelegate):
 * the transaction it shows and what a tap on its pending-details link does.
 */
class TransactionHistoryListItem(
    val transaction: Transaction,
    val pendingTransactionDetailsOnClick: () -> Unit,
) : ListItem {

    /** What the row shows of a transaction. */
    data class Transaction(
        val id: String,
        val iconName: String?,
        val displayName: String?,
        val description: String?,
        val date: Date,
        val amount: Double?,
        val status: TransactionStatusEnum,
    )

    override fun getViewType(): Int = 7

    override fun getStableKey(): String = transaction.id
}
