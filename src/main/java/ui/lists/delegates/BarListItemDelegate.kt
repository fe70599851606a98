/*
 * Renders a BarListItem as a coloured bar in a RecyclerView. The delegate inflates the binding
 * once for each holder. Each bind rebuilds the bar's LinearLayout params from the item's height,
 * margins and gravity, then sets its background from the item's resource id.
 */
package ui.lists.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items2.BarListItem
import app.ui.binding.BarListItemBinding
import app.ui.util.dpToPx

class BarListItemDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        BarListItemViewHolder(BarListItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false))

    /**
     * Only BarListItem items, with holders made here, may be routed to this delegate; any other
     * type makes the casts throw ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as BarListItemViewHolder).bind(item as BarListItem)
    }

    class BarListItemViewHolder(private val binding: BarListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BarListItem) {
            //Layout params and gravity
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                item.height
            )
            // Height is passed unconverted, so it must already be pixels or a LayoutParams
            // constant; only the margins go through dpToPx.
            param.leftMargin = dpToPx(item.marginLeft, binding.root.resources)
            param.topMargin = dpToPx(item.marginTop, binding.root.resources)
            param.rightMargin = dpToPx(item.marginRight, binding.root.resources)
            param.bottomMargin = dpToPx(item.marginBottom, binding.root.resources)
            param.gravity = item.gravity
            binding.itemRoot.layoutParams = param

            //Background
            binding.itemRoot.background = ContextCompat.getDrawable(binding.root.context, item.color)
        }
    }
}
