/*
 * Shows a HorizontalStaggeredListItem as a row holding a nested list view that is configured
 * entirely from the item. createViewHolder inflates the layout, and both bind paths cast the
 * holder and item before handing the item to the view holder's bind. That bind sets padding, adds
 * delegates, sets the row count and submits the items, in that order. A holder or item of another
 * type makes the casts throw ClassCastException.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalStaggeredBinding
import app.invest.list.HorizontalStaggeredListItem
import app.util.toPixelsInt

class HorizontalStaggeredDelegate  : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the view to the
        // parent.
        val binding = HorizontalStaggeredBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false
        )
        return HorizontalStaggeredListItemViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as HorizontalStaggeredListItemViewHolder).bind(
            item as HorizontalStaggeredListItem
        )
    }

    /**
     * Only the last payload, the newest, is bound, and it must be a HorizontalStaggeredListItem.
     * last() throws NoSuchElementException when payloads is empty.
     */
    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder?, item: ListItem, payloads: List<Any>, position: Int) {
        super.bindViewHolderWithPayloads(holder, item, payloads, position)
        (holder as HorizontalStaggeredListItemViewHolder).bind(payloads.last() as HorizontalStaggeredListItem)
    }

    class HorizontalStaggeredListItemViewHolder(private val binding: HorizontalStaggeredBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HorizontalStaggeredListItem) {
            binding.recyclerView.setPadding(
                item.paddingStart.toPixelsInt(binding.root.resources),
                item.paddingTop.toPixelsInt(binding.root.resources),
                item.paddingEnd.toPixelsInt(binding.root.resources),
                item.paddingBottom.toPixelsInt(binding.root.resources)
            )
            // Delegates are added only when the item carries some, so an empty list skips the
            // addDelegates call.
            if (item.delegatesToAdd.isNotEmpty()) binding.recyclerView.addDelegates(item.delegatesToAdd)
            binding.recyclerView.setNumRows(item.numRows)
            binding.recyclerView.submitItems(item.list)
        }
    }

}
