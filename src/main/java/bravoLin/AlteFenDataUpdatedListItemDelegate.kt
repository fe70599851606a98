/*
 * Supplies the RecyclerView row type for AlteFenDataUpdatedListItem. createViewHolder inflates
 * DataUpdatedItemBinding into a holder, and bindViewHolder casts the adapter's holder and item
 * back to this delegate's types before handing the item to the holder's bind.
 */
package bravoLin

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DataUpdatedItemBinding
import app.vault.items.AlteFenDataUpdatedListItem

class AlteFenDataUpdatedListItemDelegate : ViewTypeDelegate {

    companion object {
    }

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        // Passing false for attachToParent leaves attaching the row to RecyclerView itself, while
        // parent still supplies the layout params.
        val binding = DataUpdatedItemBinding.inflate(inflater, parent, false)

        return AlteFenDataUpdatedListItemViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as AlteFenDataUpdatedListItemViewHolder).bind(item as AlteFenDataUpdatedListItem)
    }

    class AlteFenDataUpdatedListItemViewHolder(private val binding: DataUpdatedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AlteFenDataUpdatedListItem) {
        }
    }
}
