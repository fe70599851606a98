/*
 * Shows a selectable category chip whose taps report which category was chosen. Full and payload
 * binds both end in bindItem, which sets the title, selection, click handling, and an optional
 * background and text appearance. A tap reads the view's selected state, so the value reported
 * depends on the last bind.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.StockCategoryItemBinding
import app.invest.list.StockCategoryListItem

class StockCategoryDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return StockCategoryListItemViewHolder(
            StockCategoryItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as StockCategoryListItemViewHolder).bindItem(item as StockCategoryListItem)
    }

    /**
     * Only the last payload, the newest, is used. An empty list makes last() throw, and it must be
     * a StockCategoryListItem, which is then bound in full.
     */
    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder?, item: ListItem, payloads: List<Any>, position: Int) {
        (holder as StockCategoryListItemViewHolder).bindItem(payloads.last() as StockCategoryListItem)
    }

    class StockCategoryListItemViewHolder(private val binding: StockCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A tap on the selected chip passes null to onClick, and a tap on any other chip passes
         * its title. The view's selection is not changed here; it changes only when a later bind
         * sets isSelected.
         */
        private fun onItemClick(item: StockCategoryListItem, view: View){
            if(view.isSelected)
                item.onClick.invoke(null)
            else
                item.onClick.invoke(item.title)
        }

        fun bindItem(item: StockCategoryListItem){
            // Text and selection are assigned only when they differ from what the view already
            // shows.
            if(binding.categoryView.text != item.title)
                binding.categoryView.text = item.title
            if(binding.categoryView.isSelected != item.isSelected)
                binding.categoryView.isSelected = item.isSelected
            // The listener is rebuilt on every bind, so it captures the current item's onClick and
            // title.
            binding.categoryView.setOnClickListener { onItemClick(item, it) }
            // Background and text appearance are applied only when their ids are non-null.
            // Otherwise the view keeps whatever an earlier bind set.
            item.backgroundResId?.let { binding.categoryView.background = ContextCompat.getDrawable(binding.root.context, it) }
            item.textStyle?.let { TextViewCompat.setTextAppearance(binding.categoryView, it) }
        }
    }
}
