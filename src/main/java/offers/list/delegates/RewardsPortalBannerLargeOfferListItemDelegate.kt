/*
 * Shows a RewardsPortalBannerLargeOfferListItem as a Compose FeaturedOfferCard inside a
 * RecyclerView row. Full binds and payload binds both end in the holder's bind. That bind sets the
 * Compose content and then passes an impression event from createImpressionEvent, together with
 * the holder itself, to the item's lifecycle listener. isContentVisible reports whether the
 * ComposeView is currently visible on screen.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isVisibleOnScreen
import app.listitems.RewardsPortalBannerLargeOfferListItem
import app.offers.compose.FeaturedOfferCard
import app.ui.binding2.ComposeContainerBinding
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class RewardsPortalBannerLargeOfferListItemDelegate : ItemDelegate {

    override fun createViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val binding = ComposeContainerBinding.inflate(LayoutInflater.from(group?.context), group, false)
        return RewardsPortalBannerLargeOfferListItemViewHolder(binding)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        holder as RewardsPortalBannerLargeOfferListItemViewHolder
        item as RewardsPortalBannerLargeOfferListItem
        // Binds the last payload, the newest, and ignores item. An empty payloads list throws
        // NoSuchElementException.
        val payloadItem = payloads.last() as RewardsPortalBannerLargeOfferListItem
        // The current item is passed along, but bindWithPayload uses only payloadItem.
        holder.bindWithPayload(item, payloadItem)
    }

    override fun bind(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as RewardsPortalBannerLargeOfferListItemViewHolder).bind(item as RewardsPortalBannerLargeOfferListItem)
    }

    class RewardsPortalBannerLargeOfferListItemViewHolder(private val binding: ComposeContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RewardsPortalBannerLargeOfferListItem) {
            // setContent replaces whatever the reused ComposeView showed before, so a recycled
            // holder draws only the new offer.
            binding.composeView.setContent {
                FeaturedOfferCard(
                    partnerOffer = item.partnerOffer,
                    onClick = { item.onClick() }
                )
            }

            // This runs on every bind, payload rebinds included, so each bind reports a new event
            // with its own request id. When the item has no listener, nothing is reported.
            item.listItemLifecycleListener?.onBind(
                item.createImpressionEvent(),
                this
            )
        }

        fun bindWithPayload(
            item: RewardsPortalBannerLargeOfferListItem,
            payloadItem: RewardsPortalBannerLargeOfferListItem
        ) {
            bind(payloadItem)
        }

        fun isContentVisible(): Boolean {
            return binding.composeView.isVisibleOnScreen
        }
    }
}
