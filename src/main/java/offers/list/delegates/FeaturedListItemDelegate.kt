/*
 * Supplies RecyclerView view holders for featured offer cards. createViewHolder inflates a
 * DetailCardBinding, and both bind paths cast the generic holder and item to the featured types
 * before handing them to FeaturedViewHolder. On each bind, the holder first reports an impression
 * event to the item's lifecycle listener. It then loads the banner and icon with Glide, fills the
 * partner name and reward amounts, and routes card clicks to the item's onClick. A payload update
 * fully rebinds from the most recent payload.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isVisibleOnScreen
import app.common.util.strikeThrough
import app.common.util.toHttps
import app.listitems.RewardsPortalFeaturedListItem
import app.offers.formatOfferValue
import app.offers.format
import app.ui.binding2.DetailCardBinding
import app.common.PhoneNumberFormatter as AmountFormatter
import app.ui.util.dpToPxFloat
import app.ui.util.setViewsVisible
import app.ui.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import offers.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

internal class FeaturedListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = DetailCardBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return FeaturedViewHolder(binding)
    }

    /**
     * The adapter must route only featured items and holders made by createViewHolder here; any
     * other type throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as FeaturedViewHolder).bindItem(item as RewardsPortalFeaturedListItem)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        val viewHolder = holder as FeaturedViewHolder
        val listItem = item as RewardsPortalFeaturedListItem
        // Only the last payload is used, so the payload list must be non-empty and end with a
        // featured item.
        val payload = payloads.lastOrNull() as RewardsPortalFeaturedListItem
        viewHolder.bindPayload(listItem, payload)
    }

    internal class FeaturedViewHolder(private val binding: DetailCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(
            item: RewardsPortalFeaturedListItem,
        ) {
            // This runs on every bind, including payload rebinds and recycled reuse, so one item
            // can report several impressions, each with its own request id.
            item.listItemLifecycleListener?.onImpressionTracked(
                item.toImpressionEvent(),
                this
            )

            // The banner URL is rewritten to https before loading, and a null URL is passed
            // through as a null model.
            Glide.with(binding.imageView)
                .load(
                    item.partnerOffer.partner.bannerUrl?.toHttps()
                )
                .placeholder(
                    ResourcesCompat.getDrawable(
                        binding.root.resources,
                        R.drawable.featuredImageDefault,
                        null
                    )
                )
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                dpToPxFloat(4f, binding.root.resources)
                                    .toInt(),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    )
                )
                .into(binding.imageView)

            // The partner icon is fitted with CenterInside, so it is never cropped, and the
            // default partner logo shows while it loads.
            Glide.with(binding.iconView)
                .load(
                    item.partnerOffer.partner.iconUrl?.toHttps()
                )
                .transform(CenterInside())
                .placeholder(
                    R.drawable.partnerLogoDefault
                )
                .into(binding.iconView)

            binding.textView3.text = item.partnerOffer.partner.name

            // The whole amount block hides when the reward amount is not positive.
            binding.llAmount.setVisible(item.partnerOffer.partnerOfferPotentialReward.hasPositiveAmount)
            binding.textView1.text = item.partnerOffer.formatOfferValue()

            // The original amount is formatted even when hidden; it is visible and struck through
            // only for discounted rewards.
            val isSale = item.partnerOffer.partnerOfferPotentialReward.isDiscounted
            setViewsVisible(isSale, binding.tvAmountOriginal)
            binding.tvAmountOriginal.text = AmountFormatter.format(
                item.partnerOffer.partnerOfferPotentialReward.originalAmount,
                item.partnerOffer.partnerOfferPotentialReward.rewardType
            )

            binding.tvAmountOriginal.strikeThrough()

            // The listener is replaced on every bind, so a recycled holder always clicks through
            // to the item it currently shows.
            binding.frame.setOnClickListener {
                onItemClick(item, it)
            }
        }

        private fun onItemClick(item: RewardsPortalFeaturedListItem, view: View) {
            item.onClick()
        }

        /**
         * The currently bound item is ignored, and the card is rebuilt entirely from the latest
         * payload.
         */
        fun bindPayload(
            item: RewardsPortalFeaturedListItem,
            last: RewardsPortalFeaturedListItem
        ) {
            bindItem(last)
        }

        /**
         * The value comes from whether the icon view is visible on screen, not from the state of
         * the Glide request.
         */
        val isImageLoaded: Boolean
            get() = binding.iconView.isVisibleOnScreen
    }
}
