/*
 * Shows a RewardsPortalCategorySectionListItem as a section header row, with header text, an
 * optional view-all link, a background drawable and dp padding. Holders are built from
 * TwoTextBinding. Both bind paths cast their arguments and call the holder's bind, and payload
 * binds use the newest payload item.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.listitems.RewardsPortalCategorySectionListItem
import app.ui.binding2.TwoTextBinding
import app.ui.util.dpToPx
import app.ui.util.setVisible
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class RewardsPortalCategorySectionListItemDelegate : ItemDelegate {

    override fun createViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val binding = TwoTextBinding.inflate(LayoutInflater.from(group?.context), group, false)
        return RewardsPortalCategorySectionListItemViewHolder(binding)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        holder as RewardsPortalCategorySectionListItemViewHolder
        item as RewardsPortalCategorySectionListItem
        // Binds the last payload, the newest, and ignores item. An empty payloads list throws
        // NoSuchElementException.
        val payloadItem = payloads.last() as RewardsPortalCategorySectionListItem
        holder.bindWithPayload(item, payloadItem)
    }

    override fun bind(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as RewardsPortalCategorySectionListItemViewHolder).bind(item as RewardsPortalCategorySectionListItem)
    }

    class RewardsPortalCategorySectionListItemViewHolder(private val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: RewardsPortalCategorySectionListItem) {
            binding.firstText.text = item.header

            // The view-all link is visible only when the item has an onViewAll callback. A null
            // callback hides it.
            binding.tvViewAll.setVisible(item.onViewAll != null)

            // The listener is set even when the link is hidden. It reads onViewAll when the click
            // happens and does nothing if that is null. Because each bind replaces the listener, a
            // recycled holder never calls back into the item it showed before.
            binding.tvViewAll.setOnClickListener { view ->
                onSeeAllClicked(item, view)
            }

            // backgroundColorResId is resolved with no theme. ResourcesCompat.getDrawable throws
            // Resources.NotFoundException if the id names no drawable or color resource.
            binding.container.background =
                ResourcesCompat.getDrawable(
                    binding.root.resources,
                    item.backgroundColorResId,
                    null
                )

            binding.container.setPadding(
                dpToPx(item.paddingStart, binding.root.resources),
                dpToPx(item.paddingTop, binding.root.resources),
                dpToPx(item.paddingEnd, binding.root.resources),
                dpToPx(item.paddingBottom, binding.root.resources),
            )
        }

        private fun onSeeAllClicked(
            item: RewardsPortalCategorySectionListItem,
            view: View
        ) {
            item.onViewAll?.invoke()
        }

        fun bindWithPayload(
            item: RewardsPortalCategorySectionListItem,
            payloadItem: RewardsPortalCategorySectionListItem
        ) {
            // Only payloadItem is bound, and item is ignored.
            bind(payloadItem)
        }
    }
}
