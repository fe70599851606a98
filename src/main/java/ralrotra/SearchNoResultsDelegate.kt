/*
 * Binds a SearchNoResultsListItem to a single TextView by setting its text when one is given and
 * then applying the item's text appearance style.
 */
package ralrotra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items.SearchNoResultsListItem
import app.ui.binding2.TextBinding as SearchNoResultsBinding
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class SearchNoResultsDelegate : ItemDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // Unlike several other delegates, parent is passed without !!.
        val binding = SearchNoResultsBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return SearchNoResultsViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as SearchNoResultsViewHolder).bindItem(item as SearchNoResultsListItem)
    }

    class SearchNoResultsViewHolder(private val binding: SearchNoResultsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: SearchNoResultsListItem) {
            // A null text leaves the TextView unchanged, so a recycled holder keeps the text from
            // its earlier bind.
            item.text?.let {
                binding.textView.text = it
            }
            // item.style is applied as a text appearance resource through TextViewCompat.
            TextViewCompat.setTextAppearance(binding.textView, item.style)
        }
    }
}
