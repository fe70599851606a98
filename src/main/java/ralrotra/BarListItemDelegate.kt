/*
 * Binds a BarListItem to an inflated view by giving its content view explicit layout params and a
 * drawable background. createViewHolder inflates the binding once per holder, and bind casts the
 * holder and item before handing them to bindItem, which redoes every setting on each bind.
 */
package ralrotra

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items.BarListItem
import app.ui.binding2.PlainRootBinding
import app.ui.util.dpToPxFloat
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class BarListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false so RecyclerView attaches the view itself; parent must
        // be non-null or parent!! throws.
        val binding = PlainRootBinding.inflate(LayoutInflater.from(parent?.context), parent!!, false)
        return BarListItemViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as BarListItemViewHolder).bindItem(item as BarListItem)
    }

    class BarListItemViewHolder(private val binding: PlainRootBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: BarListItem) {
            // Only the margins go through dpToPxFloat; item.height is passed to the params
            // unchanged, with the width fixed at WRAP_CONTENT.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    item.height)
            params.leftMargin = dpToPxFloat(item.marginLeft, binding.root.resources).toInt()
            params.topMargin = dpToPxFloat(item.marginTop, binding.root.resources).toInt()
            params.rightMargin = dpToPxFloat(item.marginRight, binding.root.resources).toInt()
            params.bottomMargin = dpToPxFloat(item.marginBottom, binding.root.resources).toInt()
            params.gravity = item.gravity
            binding.contentView.layoutParams = params
            // item.color is used as a drawable resource id, not as a color value.
            binding.contentView.background = ContextCompat.getDrawable(binding.root.context, item.color)
        }
    }
}
