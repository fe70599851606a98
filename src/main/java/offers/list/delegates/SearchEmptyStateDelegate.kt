/*
 * Supplies the view holder for the full-screen empty state of search. The layout is static, so
 * binding only checks the holder and item types and then calls a bindItem that sets nothing.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listitems.RewardsPortalSearchEmptyStateFullScreenItem
import app.ui.binding2.SearchEmptyStateBinding
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

internal class SearchEmptyStateDelegate : ItemDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = SearchEmptyStateBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return SearchEmptyStateViewHolder(binding)
    }

    /**
     * Both casts throw ClassCastException if another holder or item type is routed here.
     */
    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        val viewHolder = holder as SearchEmptyStateViewHolder
        val listItem = item as RewardsPortalSearchEmptyStateFullScreenItem
        viewHolder.bindItem(listItem)
    }

    class SearchEmptyStateViewHolder(private val binding: SearchEmptyStateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Everything shown comes from the inflated layout, so there is nothing to bind per item.
         */
        fun bindItem(item: RewardsPortalSearchEmptyStateFullScreenItem) {
        }
    }
}
