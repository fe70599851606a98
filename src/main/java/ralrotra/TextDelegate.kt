/*
 * Binds a TextListItem to a TextView: it sets the text, caps, end drawable, gravity, padding, a
 * click handler and a text appearance. It rewrites most of these on each bind so a recycled holder
 * does not keep the earlier item's look. Only the text is skipped when the item's text is null.
 */
package ralrotra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items.TextListItem
import app.ui.binding2.TextBinding
import app.ui.util.dpToPxFloat
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class TextDelegate : ItemDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = TextBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return TextListItemViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as TextListItemViewHolder).bindItem(item as TextListItem)
    }

    class TextListItemViewHolder(private val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: TextListItem) {
            // Gives the TextView a newly generated id on each bind, so it changes every time the
            // holder is rebound.
            binding.textView.id = ViewCompat.generateViewId()
            item.text?.let {
                binding.textView.text = it
            }
            // A null isAllCaps falls back to true.
            binding.textView.isAllCaps = item.isAllCaps ?: true
            // drawableEnd is passed as a resource id in the right slot, and 0 clears a slot. The
            // else branch removes any drawable set by an earlier bind.
            if (item.drawableEnd != null) {
                binding.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.drawableEnd, 0)
            } else {
                binding.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding.textView.gravity = item.gravity
            // The gap between text and drawable is fixed at 4 dp, truncated to whole pixels.
            binding.textView.compoundDrawablePadding = dpToPxFloat(4f, binding.root.resources).toInt()
            // The padding values go to setPadding as they are, with no dp conversion.
            binding.textView.setPadding(item.paddingLeft, item.paddingTop, item.paddingRight, item.paddingBottom)
            binding.textView.setOnClickListener { view -> onItemClick(item, view) }
            TextViewCompat.setTextAppearance(binding.textView, item.style)
        }

        private fun onItemClick(item: TextListItem, view: View) {
            // A null onClick makes the click do nothing.
            item.onClick?.invoke()
        }
    }
}
