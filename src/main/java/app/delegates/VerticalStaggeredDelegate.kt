/*
 * Renders a VerticalStaggeredItem as a row containing a nested list view whose padding, delegates,
 * row count and contents all come from the item. createViewHolder inflates a fresh binding for
 * each holder. bindViewHolder and its payload variant cast their arguments and pass the item to
 * the holder's bind. A holder or item of another type makes these casts throw ClassCastException.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VerticalStaggeredBinding
import app.invest.list.VerticalStaggeredItem
import app.util.toPixelsInt

class VerticalStaggeredDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, since the RecyclerView attaches holder views itself.
        val binding = VerticalStaggeredBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false
        )
        return VerticalStaggeredListItemViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as VerticalStaggeredListItemViewHolder).bind(
            item as VerticalStaggeredItem
        )
    }

    /**
     * Binds from the last payload, the newest, not from item. An empty payloads list makes last()
     * throw, and any earlier payloads are ignored.
     */
    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder?, item: ListItem, payloads: List<Any>, position: Int) {
        super.bindViewHolderWithPayloads(holder, item, payloads, position)
        (holder as VerticalStaggeredListItemViewHolder).bind(payloads.last() as VerticalStaggeredItem)
    }

    class VerticalStaggeredListItemViewHolder(private val binding: VerticalStaggeredBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VerticalStaggeredItem) {
            // Each padding value from the item is converted to pixels with the root view's
            // resources before it is applied to the nested list.
            binding.recyclerView.setPadding(
                item.paddingStart.toPixelsInt(binding.root.resources),
                item.paddingTop.toPixelsInt(binding.root.resources),
                item.paddingEnd.toPixelsInt(binding.root.resources),
                item.paddingBottom.toPixelsInt(binding.root.resources)
            )
            if (item.delegatesToAdd.isNotEmpty()) binding.recyclerView.addDelegates(item.delegatesToAdd)
            // The row count is set before the new items are submitted.
            binding.recyclerView.setNumRows(item.numRows)
            binding.recyclerView.submitItems(item.list)
        }
    }
}
