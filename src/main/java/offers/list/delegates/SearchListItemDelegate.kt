/*
 * Renders search result cards. createViewHolder inflates a SearchCardBinding, and the bind paths
 * cast to the search holder and item types. On each bind, the holder reports an impression built
 * by the search variant of toOfferImpressionEvent, which adds amounts whenever the reward is
 * positive. It then loads the partner icon, fills the name, formatted discount and description,
 * and routes clicks to the item. A payload update rebinds from the last payload.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isVisibleOnScreen
import app.common.util.toHttps
import app.listitems.RewardsPortalSearchListItem
import app.offers.formatDiscountValue
import app.ui.binding2.SearchCardBinding
import app.ui.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import offers.R
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

internal class SearchListItemDelegate : ItemDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = SearchCardBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return SearchViewHolder(binding)
    }

    /**
     * The adapter must give this delegate only search items and the holders it created.
     */
    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        val viewHolder = holder as SearchViewHolder
        val listItem = item as RewardsPortalSearchListItem
        viewHolder.bindItem(listItem)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        val viewHolder = holder as SearchViewHolder
        val listItem = item as RewardsPortalSearchListItem
        // The payload list must be non-empty and end with a search item.
        val payload = payloads.lastOrNull() as RewardsPortalSearchListItem
        viewHolder.bindPayload(listItem, payload)
    }

    class SearchViewHolder(private val binding: SearchCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: RewardsPortalSearchListItem) {

            // The impression fires on every bind and payload rebind, each time with a fresh
            // request id.
            item.listItemLifecycleListener?.onImpressionTracked(
                item.toOfferImpressionEvent(),
                this
            )

            // The icon URL is rewritten to https, fitted without cropping, and replaced by the
            // default partner logo while it loads.
            Glide.with(binding.imageView)
                .load(item.partnerOffer.partner.iconUrl?.toHttps())
                .transform(CenterInside())
                .placeholder(R.drawable.partnerLogoDefault)
                .into(binding.imageView)

            binding.titleView.text = item.partnerOffer.partner.name

            // The amount text is still formatted when hidden; it shows only for a positive reward.
            binding.tvAmount.setVisible(item.partnerOffer.partnerOfferPotentialReward.hasPositiveAmount)
            // The formatted discount value is placed into the searchAmountFormat string resource
            // as its single argument.
            binding.tvAmount.text = binding.root.resources.getString(
                R.string.searchAmountFormat,
                item.partnerOffer.partnerOfferPotentialReward.formatDiscountValue()
            )

            binding.detailView.text = item.partnerOffer.details.description

            // The listener is reset on every bind so a recycled card opens its current item.
            binding.cardView.setOnClickListener { onItemClick(item, it) }
        }

        private fun onItemClick(item: RewardsPortalSearchListItem, view: View) {
            item.onClick()
        }

        /**
         * The item argument is ignored, and the card is rebuilt entirely from the latest payload.
         */
        fun bindPayload(
            item: RewardsPortalSearchListItem,
            last: RewardsPortalSearchListItem
        ) {
            bindItem(last)
        }

        /**
         * The value comes from whether the icon view is visible on screen.
         */
        val isImageLoaded: Boolean
            get() = binding.imageView.isVisibleOnScreen
    }
}
