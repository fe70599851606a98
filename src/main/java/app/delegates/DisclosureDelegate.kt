/*
 * Shows a disclosure text row in which web addresses become clickable. The delegate inflates
 * DisclosureItemBinding, and each bind runs Linkify over the text view and then calls
 * enableLinkMovement on it.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.DisclosureItemBinding
import ui.extensions.enableLinkMovement
import app.invest.list.DisclosureListItem

class DisclosureDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return DisclosureListItemViewHolder(
            DisclosureItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as DisclosureListItemViewHolder).bind(item as DisclosureListItem)
    }

    class DisclosureListItemViewHolder(private val binding: DisclosureItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DisclosureListItem){
            // Linkify scans the text the view holds at this moment, so the text must already be
            // set. WEB_URLS limits matching to web addresses.
            Linkify.addLinks(binding.tvDisclosure, Linkify.WEB_URLS)
            binding.tvDisclosure.enableLinkMovement()
        }
    }
}
