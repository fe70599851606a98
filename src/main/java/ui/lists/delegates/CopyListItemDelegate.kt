/*
 * Renders a CopyListItem as a line of text. Each bind picks the text, rebuilds the TextView's
 * LinearLayout params from the item's margins and gravities, applies the item's text style, and
 * sets or clears the container background. Every bind sets these values again, so a recycled
 * holder shows only the current item.
 */
package ui.lists.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items2.CopyListItem
import app.ui.binding.CopyListItemBinding
import app.util.applyTextAppearance
import app.ui.util.dpToPx

class CopyListItemDelegate : ViewTypeDelegate {
    /**
     * parent!! throws NullPointerException when no parent is passed.
     */
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        CopyListItemViewHolder(CopyListItemBinding.inflate(LayoutInflater.from(parent?.context), parent!!, false))

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as CopyListItemViewHolder).bind(item as CopyListItem)
    }

    class CopyListItemViewHolder(private val binding: CopyListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CopyListItem) {
            //Text
            item.copyResId?.takeIf { item.copy == null }?.apply {
                binding.tvCopy.text = binding.root.context.getString(this)
            } ?: run {
                binding.tvCopy.text = item.copy
            }

            //Layout params and gravity
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            param.leftMargin = dpToPx(item.marginLeft, binding.root.resources)
            param.topMargin = dpToPx(item.marginTop, binding.root.resources)
            param.rightMargin = dpToPx(item.marginRight, binding.root.resources)
            param.bottomMargin = dpToPx(item.marginBottom, binding.root.resources)
            // gravity places the TextView within its LinearLayout parent, while textGravity below
            // places the text inside the TextView.
            param.gravity = item.gravity
            binding.tvCopy.layoutParams = param
            binding.tvCopy.gravity = item.textGravity

            //Text appearance
            binding.tvCopy.applyTextAppearance(item.style)

            //Background
            item.backgroundResourceId?.apply {
                // With a null id the background is cleared, so a recycled holder does not keep
                // its previous one.
                binding.container.background = ContextCompat.getDrawable(binding.root.context, this)
            } ?: run {
                binding.container.background = null
            }
        }
    }
}
