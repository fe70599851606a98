/*
 * Supplies a list row holding a search view. createViewHolder inflates it without attaching it to
 * the parent. bindViewHolder casts the holder and item, then hands the item's listener to the
 * search view.
 */
package app.invest.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.ui.binding.SearchItemBinding
import portfolio.SearchListItem

class SearchItemDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = SearchItemBinding.inflate(inflater, parent, false)
        return SearchItemViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
    ) {
        (holder as SearchItemViewHolder).bind(item as SearchListItem)
    }

    class SearchItemViewHolder(private val binding: SearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchListItem) {
            // Each bind replaces the listener, so a recycled row reports to the item bound last.
            binding.searchView.setSearchToolbarListener(item.listener)
        }
    }
}
