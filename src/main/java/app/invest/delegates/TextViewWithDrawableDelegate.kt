/*
 * Binds a row made of a header text and a clickable icon in a ViewTypeDelegate list. bind sets the
 * header text and applies an optional text appearance. It then loads an optional drawable into the
 * icon with Glide and routes icon clicks to the item's onClick.
 */
package app.invest.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.ui.binding.ItemTextViewWithDrawableBinding
import portfolio.TextWithDrawableListItem

class TextViewWithDrawableDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = ItemTextViewWithDrawableBinding.inflate(inflater, parent, false)
        return TextViewWithDrawableViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
    ) {
        (holder as TextViewWithDrawableViewHolder).bind(item as TextWithDrawableListItem)
    }

    class TextViewWithDrawableViewHolder(private val binding: ItemTextViewWithDrawableBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TextWithDrawableListItem) {
            binding.headerTitle.text = item.headerText
            // A null style keeps the appearance the recycled view already had.
            item.headerTextStyle?.let { textStyle ->
                TextViewCompat.setTextAppearance(binding.headerTitle, item.headerTextStyle)
            }

            // With a null drawable id no load starts, so the icon keeps whatever image it showed
            // before.
            item.drawableResourceID?.let { drawableRes ->
                Glide.with(binding.drawableIcon)
                    .load(item.drawableResourceID)
                    .into(binding.drawableIcon)
            }

            // Only the icon is clickable; the rest of the row gets no listener here.
            binding.drawableIcon.setOnClickListener {
                onItemClicked(item, it)
            }
        }

        private fun onItemClicked(item: TextWithDrawableListItem, view: View) {
            item.onClick.invoke()
        }
    }
}
