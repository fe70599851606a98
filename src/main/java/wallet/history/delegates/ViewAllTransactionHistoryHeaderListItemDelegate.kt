/*
 * Builds the header row of the full transaction history list, which holds a sort spinner. Each
 * bind registers a global layout listener. On a layout pass where the item is not yet initialized,
 * the listener builds an adapter with Date, Brand and Amount and places the drop-down below the
 * spinner and 26dp to the left. It then forwards each selection to the item's callback as a
 * SortField, reports that setup is done and unregisters itself.
 */
package wallet.history.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import androidx.recyclerview.widget.RecyclerView
import app.observers.SortField
import app.ui.binding.TransactionHistoryHeaderBinding
import app.wallet.transactions.ViewAllHeaderListItem
import com.atm.atm.prod.R
import app.ui.util.dpToPx

class ViewAllTransactionHistoryHeaderListItemDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = TransactionHistoryHeaderBinding.inflate(inflater, parent, false)
        return ViewAllTransactionHistoryHeaderListItemViewHolder(binding)
    }

    /**
     * Only the header item type is accepted, and any other item or holder throws on the cast.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as ViewAllTransactionHistoryHeaderListItemViewHolder).bindSpinner(item as ViewAllHeaderListItem)
    }

    class ViewAllTransactionHistoryHeaderListItemViewHolder(
        val binding: TransactionHistoryHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first setup runs, and each setup replaces it with a new adapter.
         */
        var spinnerAdapter: ArrayAdapter<String>? = null

        fun bindSpinner(item: ViewAllHeaderListItem) {
            // Waits for layout so the spinner's height is known. A listener is added on every
            // bind. It removes itself after setting up, or on its first layout pass if the item
            // is already initialized.
            binding.sortSpinner.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (!item.isInitialized) {
                            // With a null context nothing happens, and the listener stays
                            // registered for the next layout pass.
                            binding.root.context?.let { context ->
                                val heightOfCurrentSpinner = binding.sortSpinner.getHeight();
                                spinnerAdapter = ArrayAdapter<String>(
                                    context, R.layout.spinner_get_paid_sorting_options,
                                    listOf("Date", "Brand", "Amount")
                                )
                                spinnerAdapter?.setDropDownViewResource(R.layout.view_atm_spinner_dropdown_item)
                                binding.sortSpinner.setAdapter(spinnerAdapter)
                                // Offsetting by the spinner's own height opens the list just below
                                // it rather than over it, which is why the height has to be read
                                // after layout.
                                binding.sortSpinner.setDropDownVerticalOffset(heightOfCurrentSpinner)
                                binding.sortSpinner.setDropDownHorizontalOffset(-26f.dpToPx(context.resources))
                                binding.sortSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                        // The selected text is parsed back into a SortField, so
                                        // the entries must stay strings that SortField.parse
                                        // understands.
                                        item.spinnerOptionSelectedCallback.onOptionSelected(SortField.parse(binding.sortSpinner.selectedItem as String))
                                    }

                                    // Deselection is ignored, so the callback hears only about
                                    // actual choices.
                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                    }
                                })
                                // Reported after the adapter and the selection listener are set,
                                // just before the layout listener unregisters.
                                item.spinnerOptionSelectedCallback.onSpinnerInitialized()
                                binding.sortSpinner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        } else {
                            // For an item that is already initialized, the adapter is left
                            // untouched, so the spinner keeps whatever adapter it already had.
                            binding.sortSpinner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            )
        }
    }
}
