/*
 * Binds HorzStaggeredListItem rows, each of which holds a nested recycler view that shows the
 * item's own list. createViewHolder inflates RecyclerRootBinding into a
 * HorzStaggeredListItemViewHolder. Full binds and payload binds both cast their arguments and pass
 * an item to that holder's bind, which sets padding, registers any extra delegates, sets the row
 * count and submits the nested list.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listitems.HorzStaggeredListItem
import app.ui.binding2.RecyclerRootBinding
import app.ui.util.dpToPx
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class HorzStaggeredDelegate : ItemDelegate {

    override fun createViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val binding = RecyclerRootBinding.inflate(LayoutInflater.from(group?.context), group, false)
        return HorzStaggeredListItemViewHolder(binding)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        super.bindWithPayloads(holder, item, payloads, position)

        // The cast throws ClassCastException if the adapter passes a holder that did not come from
        // createViewHolder above.
        holder as HorzStaggeredListItemViewHolder
        // The last payload, the newest, not item, is what gets bound. An empty payloads list
        // throws NoSuchElementException here.
        val payloadItem = payloads.last() as HorzStaggeredListItem
        holder.bind(payloadItem)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as HorzStaggeredListItemViewHolder).bind(item as HorzStaggeredListItem)
    }

    class HorzStaggeredListItemViewHolder(private val binding: RecyclerRootBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: HorzStaggeredListItem) {
            binding.recyclerView.apply {
                // The item's padding values go through dpToPx with the view's resources before
                // they reach setPadding.
                setPadding(
                    dpToPx(item.paddingStart, binding.root.context.resources),
                    dpToPx(item.paddingTop, binding.root.context.resources),
                    dpToPx(item.paddingEnd, binding.root.context.resources),
                    dpToPx(item.paddingBottom, binding.root.context.resources)
                )
            }

            // Extra delegates are registered only when the item carries some, and an empty
            // collection skips the call. Each later bind with a non-empty collection adds them
            // again.
            if (item.delegatesToAdd.isNotEmpty()) {
                binding.recyclerView.addDelegates(item.delegatesToAdd)
            }

            binding.recyclerView.setNumRows(item.numRows)

            // The list is submitted last, after the delegates and the row count have been applied.
            binding.recyclerView.submitItems(item.list)
        }
    }
}
