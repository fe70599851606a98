/*
 * Binds a CopyListItem to a title layout: it picks the text, sizes and places the title with
 * margins and gravity, applies a text style and sets or clears the container background. Every
 * property is rewritten on each bind, so a recycled holder keeps nothing from the item it showed
 * before. bind casts both arguments, so a holder or item of another type throws
 * ClassCastException.
 */
package ralrotra

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items.CopyListItem
import app.ui.binding2.TitleBinding
import app.ui.util.dpToPxFloat
import app.ui.util.setTextStyle
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class CopyListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = TitleBinding.inflate(LayoutInflater.from(parent?.context), parent!!, false)
        return CopyListItemViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as CopyListItemViewHolder).bindItem(item as CopyListItem)
    }

    class CopyListItemViewHolder(private val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: CopyListItem) {
            // A non-null copy always wins. The resource id is used only when copy is null, and if
            // both are null the text is set to null.
            if (item.copy == null && item.copyResId != null) {
                binding.titleText.text = binding.root.context.getString(item.copyResId!!)
            } else {
                binding.titleText.text = item.copy
            }
            // Margins are truncated to whole pixels by toInt; for example, a dpToPxFloat result of
            // 10.5 becomes 10.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            params.leftMargin = dpToPxFloat(item.marginLeft, binding.root.resources).toInt()
            params.topMargin = dpToPxFloat(item.marginTop, binding.root.resources).toInt()
            params.rightMargin = dpToPxFloat(item.marginRight, binding.root.resources).toInt()
            params.bottomMargin = dpToPxFloat(item.marginBottom, binding.root.resources).toInt()
            // params.gravity places the title inside its parent, while textGravity below aligns
            // the text within the title view.
            params.gravity = item.gravity
            binding.titleText.layoutParams = params
            binding.titleText.gravity = item.textGravity
            binding.titleText.setTextStyle(item.style)
            // When null, the background is cleared, so none is left from an earlier item.
            item.backgroundResourceId?.run {
                binding.container.background = ContextCompat.getDrawable(binding.root.context, this)
            } ?: run { binding.container.background = null }
        }
    }
}
