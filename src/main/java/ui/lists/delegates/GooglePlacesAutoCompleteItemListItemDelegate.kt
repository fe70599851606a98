/*
 * Renders one place suggestion as a primary and a secondary text line. Their styles and the bar
 * colour follow the item's styleForWhiteBackground flag: the bar gets atm_almost_white2 when the
 * flag is true and white otherwise. A click on the content area calls the item's optional
 * onSelect.
 */
package ui.lists.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items2.GooglePlacesAutoCompleteItemListItem
import app.ui.binding.GooglePlacesItemBinding
import com.atm.atm.prod.R
import app.util.applyTextAppearance

class GooglePlacesAutoCompleteItemListItemDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        GooglePlacesAutoCompleteItemViewHolder(GooglePlacesItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false))

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as GooglePlacesAutoCompleteItemViewHolder).bind(item as GooglePlacesAutoCompleteItemListItem)
    }

    class GooglePlacesAutoCompleteItemViewHolder(private val binding: GooglePlacesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GooglePlacesAutoCompleteItemListItem) {
            //Text
            binding.tvGooglePlacesAutoCompleteCopyMain.text = item.primaryText
            binding.tvGooglePlacesAutoCompleteCopySub.text = item.secondaryText

            //Text appearance
            binding.tvGooglePlacesAutoCompleteCopyMain.applyTextAppearance(if (item.styleForWhiteBackground) R.style.Caption1 else R.style.Caption1_White)
            // This line uses the same mapping as the line above, only with the test inverted. A
            // true flag gives both lines Caption1, and a false flag gives both Caption1_White.
            binding.tvGooglePlacesAutoCompleteCopySub.applyTextAppearance(if (!item.styleForWhiteBackground) R.style.Caption1_White else R.style.Caption1)

            //Layout click listener
            binding.contentLayout.setOnClickListener {
                // onSelect is optional; when it is null the click does nothing.
                item.onSelect?.invoke()
            }

            //Background
            binding.bar.setBackground(ContextCompat.getDrawable(binding.root.context, if (item.styleForWhiteBackground) R.color.atm_almost_white2 else R.color.white))

        }
    }
}
