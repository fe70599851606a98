/*
 * Renders a CopyWithMoreListItem: text from a string resource in the item's style, a full-width
 * container with dp margins, an optional background, and a more area whose click calls the item's
 * callback. Every bind sets each of these again, so a recycled holder carries nothing from its
 * previous item.
 */
package ui.lists.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items2.CopyWithMoreListItem
import app.ui.binding.CopyWithMoreListItemBinding
import app.util.applyTextAppearance
import app.ui.util.dpToPx

class CopyWithMoreListItemDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        CopyWithMoreListItemViewHolder(CopyWithMoreListItemBinding.inflate(LayoutInflater.from(parent?.context), parent!!, false))

    /**
     * The casts throw ClassCastException if this delegate receives another item or holder type.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as CopyWithMoreListItemViewHolder).bind(item as CopyWithMoreListItem)
    }

    class CopyWithMoreListItemViewHolder(private val binding: CopyWithMoreListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CopyWithMoreListItem) {
            //Text
            binding.tvCopyWithMore.text = binding.root.resources.getString(item.copyResourceId)

            //Layout params
            val param = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Width matches the parent and height wraps; margins are given in dp and converted
            // through dpToPx.
            param.leftMargin = dpToPx(item.marginLeft, binding.root.resources)
            param.topMargin = dpToPx(item.marginTop, binding.root.resources)
            param.rightMargin = dpToPx(item.marginRight, binding.root.resources)
            param.bottomMargin = dpToPx(item.marginBottom, binding.root.resources)
            binding.container.layoutParams = param

            //Text appearance
            binding.tvCopyWithMore.applyTextAppearance(item.style)

            //Background
            item.backgroundResourceId?.apply {
                // With a null id the background is cleared, so a recycled holder does not keep
                // its previous one.
                binding.container.background = ContextCompat.getDrawable(binding.root.context, this)
            } ?: run {
                binding.container.background = null
            }

            // setOnClickListener replaces the previous listener, so after recycling a click
            // invokes only the current item's onClick.
            binding.flMore.setOnClickListener {
                item.onClick.invoke()
            }
        }
    }
}
