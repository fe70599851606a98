/*
 * Produces blank spacer rows. The delegate inflates SpacerItemBinding, and each bind sizes
 * spacerView from the SpacerListItem's widthDP and heightDP.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.SpacerItemBinding
import app.invest.list.SpacerListItem

class SpacerItemDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return SpacerItemViewHolder(
            SpacerItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as SpacerItemViewHolder).bind(item as SpacerListItem)
    }

    class SpacerItemViewHolder(private val binding: SpacerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SpacerListItem) {
            // A new RecyclerView.LayoutParams replaces the spacer's params on every bind, so no
            // size from an earlier item or from the inflated layout remains.
            binding.spacerView.layoutParams = RecyclerView.LayoutParams(item.widthDP, item.heightDP)
        }
    }
}
