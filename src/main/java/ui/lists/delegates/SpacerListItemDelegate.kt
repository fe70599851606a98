/*
 * Sizes an empty spacer view from an item's width and height in dp, setting new FrameLayout params
 * on each bind.
 */
package ui.lists.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.list.items2.SpacerListItem
import app.ui.binding.ItemSpacerBinding
import app.ui.util.dpToPx

class SpacerListItemDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        SpacerItemViewHolder(ItemSpacerBinding.inflate(LayoutInflater.from(parent?.context), parent, false))

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as SpacerItemViewHolder).bind(item as SpacerListItem)
    }

    class SpacerItemViewHolder(private val binding: ItemSpacerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SpacerListItem) {
            // Only positive values are converted with dpToPx. Zero or negative values pass
            // through, so 0 gives no size and -1 or -2 act as MATCH_PARENT or WRAP_CONTENT. For
            // example, widthDP -1 and heightDP 0 give a full-width, zero-height spacer.
            binding.rootFrame.layoutParams = FrameLayout.LayoutParams(
                if (item.widthDP >0) dpToPx(item.widthDP.toFloat(), binding.root.resources) else item.widthDP,
                if (item.heightDP >0) dpToPx(item.heightDP.toFloat(), binding.root.resources) else item.heightDP
            )
        }
    }
}
