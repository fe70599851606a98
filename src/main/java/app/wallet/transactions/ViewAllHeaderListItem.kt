package app.wallet.transactions

import adapter.delegate.ListItem
import app.observers.SortField

/**
 * The header row of the full transaction history (view type 31, drawn by
 * ViewAllTransactionHistoryHeaderListItemDelegate): its sort spinner reports to
 * [spinnerOptionSelectedCallback]; the spinner is set up once, until [isInitialized] is set.
 */
class ViewAllHeaderListItem(
    val spinnerOptionSelectedCallback: SpinnerOptionSelectedCallback,
) : ListItem {
    var isInitialized: Boolean = false

    interface SpinnerOptionSelectedCallback {
        fun onOptionSelected(sortField: SortField)

        fun onSpinnerInitialized()
    }

    override fun getViewType(): Int = 31

    override fun getStableKey(): String = "view_all_transaction_history_header"
}
