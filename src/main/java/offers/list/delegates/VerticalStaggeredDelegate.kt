/*
 * Binds a VerticalStaggeredListItem to a row whose inflated layout holds a nested recycler view.
 * createViewHolder inflates that layout, and both bind paths hand one item to the holder, which
 * applies the item's padding, extra delegates, row count and entries to the inner view.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listitems.VerticalStaggeredListItem
import app.ui.binding2.RecyclerBinding
import app.ui.util.dpToPx
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class VerticalStaggeredDelegate : ItemDelegate {
    /**
     * The parent is passed only for layout params; attachToRoot is false because RecyclerView
     * attaches holder views itself.
     */
    override fun createViewHolder(group: ViewGroup?): RecyclerView.ViewHolder =
        VerticalStaggeredListItemViewHolder(
            binding = RecyclerBinding.inflate(
                LayoutInflater.from(group?.context),
                group,
                false,
            ),
        )

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int,
    ) {
        // The payload path expects the last payload to be a VerticalStaggeredListItem and binds
        // that instead of item; an empty payload list makes the cast fail.
        super.bindWithPayloads(holder, item, payloads, position)
        (holder as VerticalStaggeredListItemViewHolder).bind(payloads.lastOrNull() as VerticalStaggeredListItem)
    }

    /**
     * Both casts throw ClassCastException if this delegate receives another holder or item type.
     */
    override fun bind(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
    ) {
        (holder as VerticalStaggeredListItemViewHolder).bind(item as VerticalStaggeredListItem)
    }

    class VerticalStaggeredListItemViewHolder(
        private val binding: RecyclerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VerticalStaggeredListItem) {
            binding.recyclerView.run {
                // The item's padding values are in dp and are converted to pixels with the row's
                // resources.
                setPadding(
                    item.paddingStart.dpToPx(binding.root.context.resources),
                    item.paddingTop.dpToPx(binding.root.context.resources),
                    item.paddingEnd.dpToPx(binding.root.context.resources),
                    item.paddingBottom.dpToPx(binding.root.context.resources),
                )
                // With an empty delegate list, addDelegates is not called.
                if (item.delegatesToAdd.isNotEmpty()) {
                    addDelegates(item.delegatesToAdd)
                }
                setNumRows(item.numRows)
                submitItems(item.list)
            }
        }
    }
}
