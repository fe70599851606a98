/*
 * Builds a list row that is a single tap target for linking a bank account. bindViewHolder casts
 * the holder and the item to their concrete types and passes the item to bind. bind attaches one
 * listener to the container, and a tap on it calls the item's onClick with no arguments. The row
 * shows no text or state from the item, so every linking item looks the same.
 */
package features.settings.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ViewTypeDelegate
import adapter.delegate.ListItem
import app.ui.binding.LinkBankAccountBinding
import app.ui.list.LinkBankAccountListItem

class LinkBankAccountListItemDelegate :
    ViewTypeDelegate {
        override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
            LinkBankAccountListItemViewHolder(
                LinkBankAccountBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
            )
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, data: ListItem, position: Int) {
        // These casts throw ClassCastException if the holder or item is of another type.
        holder as LinkBankAccountListItemViewHolder
        holder.bind(data as LinkBankAccountListItem)
    }

    class LinkBankAccountListItemViewHolder(private val binding: LinkBankAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: LinkBankAccountListItem) {
            // The listener is replaced on each bind, so a recycled row always invokes the latest
            // item's callback.
            binding.llContainer.setOnClickListener { onActionClicked(data, it) }
        }

        private fun onActionClicked(data: LinkBankAccountListItem, view: View) {
            data.onClick.invoke()
        }
    }
}
