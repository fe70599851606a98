/*
 * Shows a single styled, clickable text row. bind sets the style, text, caps, end drawable,
 * gravity and padding on one TextView. It then turns web URLs in that text into links and turns on
 * link movement.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding
import app.invest.list.TextItem
import app.util.toPixels
import ui.extensions.enableLinkMovement

class TextDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return TextListItemViewHolder(
            TextItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as TextListItemViewHolder).bind(item as TextItem)
    }

    class TextListItemViewHolder(private val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TextItem) {

            binding.tvTextItem.apply {
                // A fresh view id is generated on each bind, so recycled rows never share an id
                // from an earlier binding.
                id = ViewCompat.generateViewId()
                TextViewCompat.setTextAppearance(this, item.textStyle)
                text = item.text
                // A null allCaps falls back to true, so text is upper-cased unless the item sets
                // false.
                isAllCaps = item.allCaps ?: true // upper-case unless set otherwise
                // When drawableEnd is null, 0 is passed, which removes any drawable left over from
                // a previous bind.
                setCompoundDrawablesWithIntrinsicBounds(
                    0, // start
                    0, // top
                    item.drawableEnd ?: 0, // end
                    0 // bottom
                )
                gravity = item.gravity
                // 4dp is converted to pixels and truncated by toInt. At a density of 2.625 this
                // gives 10.5, which becomes 10.
                compoundDrawablePadding = toPixels(4f, binding.root.resources).toInt()

                // The item's margin values are applied as the TextView's inner padding, not as
                // layout margins.
                setPadding(
                    item.marginStart,
                    item.marginTop,
                    item.marginEnd,
                    item.marginBottom
                )

                setOnClickListener {
                    item.onClick?.invoke()
                }

                // make web urls clickable
                Linkify.addLinks(binding.tvTextItem, Linkify.WEB_URLS)
                enableLinkMovement()
            }
        }
    }
}
