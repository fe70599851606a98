/*
 * Gives the root frame of a spacer item a fixed width and height, taken in dp from the
 * SpacerListItem. Positive sizes go through dpToPxFloat and are truncated to whole pixels, while
 * other values are passed to the layout params unchanged.
 */
package ralrotra

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.list.items.SpacerListItem
import app.ui.binding.ItemSpacerBinding as SpacerItemBinding
import app.ui.util.dpToPxFloat
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class SpacerListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = SpacerItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return SpacerItemViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as SpacerItemViewHolder).bindItem(item as SpacerListItem)
    }

    class SpacerItemViewHolder(private val binding: SpacerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: SpacerListItem) {
            // Non-positive sizes (e.g. MATCH_PARENT / WRAP_CONTENT) are passed through unconverted
            val width = if (item.widthDP > 0) {
                // For example, a widthDP of 16 is passed as 16f, and the resulting float is
                // truncated to an Int pixel size.
                dpToPxFloat(item.widthDP.toFloat(), binding.root.resources).toInt()
            } else {
                item.widthDP
            }
            val height = if (item.heightDP > 0) {
                dpToPxFloat(item.heightDP.toFloat(), binding.root.resources).toInt()
            } else {
                item.heightDP
            }
            // The root frame gets fresh FrameLayout params on each bind, so both of its sizes
            // always come from the current item.
            binding.rootFrame.layoutParams = FrameLayout.LayoutParams(width, height)
        }
    }
}
