/*
 * Binds a CopyWithMoreListItem to an icon-and-label layout: it sets a string resource as the label
 * and full-width margins on the container, styles the label, and sets or clears the background. A
 * tap on the image container runs the item's onClick. Each bind replaces the click listener, so a
 * recycled holder always calls back into the item it is currently showing.
 */
package ralrotra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items.CopyWithMoreListItem
import app.ui.binding2.IconLabelBinding
import app.ui.util.dpToPxFloat
import app.ui.util.setTextStyle
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class CopyWithMoreListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = IconLabelBinding.inflate(inflater, parent!!, false)
        return CopyWithMoreListItemViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as CopyWithMoreListItemViewHolder).bindItem(item as CopyWithMoreListItem)
    }

    class CopyWithMoreListItemViewHolder(private val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: CopyWithMoreListItem) {
            // copyResourceId is read as a string resource, so it must name an existing string or
            // getString throws.
            binding.label.text = binding.root.resources.getString(item.copyResourceId)

            // Width is MATCH_PARENT, so the container fills its parent and the margins inset it
            // from both sides.
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT)
            params.leftMargin = dpToPxFloat(item.marginLeft, binding.root.resources).toInt()
            params.topMargin = dpToPxFloat(item.marginTop, binding.root.resources).toInt()
            params.rightMargin = dpToPxFloat(item.marginRight, binding.root.resources).toInt()
            params.bottomMargin = dpToPxFloat(item.marginBottom, binding.root.resources).toInt()
            // The margins go through ConstraintLayout.LayoutParams on the container, so they only
            // take effect inside a parent that reads those params.
            binding.container.layoutParams = params

            binding.label.setTextStyle(item.style)
            // A null backgroundResourceId clears the background, so none is left from a previous
            // bind of this holder.
            item.backgroundResourceId?.run {
                binding.container.background = ContextCompat.getDrawable(binding.root.context, this)
            } ?: run { binding.container.background = null }
            // The lambda captures this bind's item, and setting a new listener drops the one from
            // the previous bind.
            binding.imageContainer.setOnClickListener { view -> onItemClick(item, view) }
        }

        private fun onItemClick(item: CopyWithMoreListItem, view: View) {
            item.onClick.invoke()
        }
    }
}
