/*
 * Supplies the view for a no-results row in a ViewTypeDelegate list. createViewHolder inflates the
 * layout without attaching it to the parent. bindViewHolder casts the holder and item before
 * calling the holder's bind, which reads nothing from the item. A holder or item of another type
 * throws ClassCastException.
 */
package app.invest.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.ui.binding.NoResultsItemBinding
import portfolio.NoResultsListItem

class NoResultsDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = NoResultsItemBinding.inflate(inflater, parent, false)
        return NoResultsViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
    ) {
        (holder as NoResultsViewHolder).bind(item as NoResultsListItem)
    }

    class NoResultsViewHolder(private val binding: NoResultsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NoResultsListItem) {
        }
    }
}
