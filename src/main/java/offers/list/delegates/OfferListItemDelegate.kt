/*
 * Supplies view holders for the standard offer cards. On each bind the holder reports an
 * impression, loads the partner logo, and picks one of three amount displays from the completion
 * and discount state. It also sizes the card to a fixed share of the screen unless the item is
 * styled for a grid, then styles and animates the progress ring. Payload updates fully rebind from
 * the last payload.
 */
package offers.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isVisibleOnScreen
import app.common.util.strikeThrough
import app.common.util.toHttps
import app.listitems.RewardsPortalOfferListItem
import app.ui.binding2.OfferCardBinding
import app.common.PhoneNumberFormatter as AmountFormatter
import app.offers.format
import app.ui.util.dpToPxFloat
import app.ui.util.getScreenWidth
import app.ui.util.setViewsVisible
import app.ui.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import offers.R
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

internal class OfferListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = OfferCardBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return OfferViewHolder(binding)
    }

    /**
     * Casting to RewardsPortalOfferListItem requires the adapter to send only offer-list items and
     * holders from createViewHolder here.
     */
    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as OfferViewHolder).bindItem(item as RewardsPortalOfferListItem)
    }

    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        val viewHolder = holder as OfferViewHolder
        val listItem = item as RewardsPortalOfferListItem
        // The payload list must be non-empty and end with an offer-list item.
        val payload = payloads.lastOrNull() as RewardsPortalOfferListItem
        viewHolder.bindPayload(listItem, payload)
    }

    internal class OfferViewHolder(private val binding: OfferCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: RewardsPortalOfferListItem) {

            // The impression is reported on every bind, including payload rebinds, each time with
            // a new request id.
            item.listItemLifecycleListener?.onImpressionTracked(
                item.toOfferImpressionEvent(),
                this
            )

            Glide.with(binding.logoView)
                .load(item.partnerOffer.partner.iconUrl?.toHttps())
                .transform(CenterInside())
                .placeholder(R.drawable.partnerLogoDefault)
                .into(binding.logoView)

            binding.titleView.text = item.partnerOffer.partner.name

            // The flAmount container hides entirely when the reward is not positive; the views
            // below choose what it shows.
            binding.flAmount.setVisible(item.partnerOffer.partnerOfferPotentialReward.hasPositiveAmount)

            // Exactly one of these views is visible: a completed offer shows only the checkmark,
            // an open offer without a discount shows tvAmount, and an open discounted offer shows
            // llSale.
            setViewsVisible(item.partnerOffer.completedAt != null, binding.ivCheckmark)
            setViewsVisible(
                item.partnerOffer.completedAt == null && !item.partnerOffer.partnerOfferPotentialReward.isDiscounted,
                binding.tvAmount
            )
            setViewsVisible(
                item.partnerOffer.completedAt == null && item.partnerOffer.partnerOfferPotentialReward.isDiscounted,
                binding.llSale
            )

            // bonusText fills both tvAmount and saleAmountView, so the sale layout shows the
            // current amount beside the struck-through original.
            val bonusText = AmountFormatter.format(
                item.partnerOffer.partnerOfferPotentialReward.amount,
                item.partnerOffer.partnerOfferPotentialReward.rewardType
            )

            val originalPrice = AmountFormatter.format(
                item.partnerOffer.partnerOfferPotentialReward.originalAmount,
                item.partnerOffer.partnerOfferPotentialReward.rewardType
            )

            binding.tvAmount.text = bonusText
            binding.tvAmountOriginal.text = originalPrice
            binding.tvAmountOriginal.strikeThrough()

            binding.saleAmountView.text = bonusText

            binding.cardView.setOnClickListener { onItemClick(item, it) }
            // The background drawable is reassigned on every bind, replacing whatever a previous
            // bind left on a recycled card.
            binding.cardView.background = ResourcesCompat.getDrawable(
                binding.root.resources,
                R.drawable.offerCardBackground,
                null
            )

            with(binding) {
                // Outside the grid the card wraps its content and takes a fixed share of the screen width.
                if (item.styleForGrid) return@with
                // The cast assumes the card sits in a ConstraintLayout. Clearing dimensionRatio
                // lets the wrapped height apply instead of a ratio-derived one.
                cardView.layoutParams.apply {
                    this as ConstraintLayout.LayoutParams
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val screenWidth = getScreenWidth(root.context)
                    // On a 1080px-wide screen, 1080 × 0.26 = 280.8, which truncates to 280px.
                    width = (screenWidth * ITEM_WIDTH_MODIFIER_FOR_SCREEN).toInt()
                    dimensionRatio = null
                }
                // The root also wraps its content, so the row is as wide as the card rather than
                // the whole list.
                root.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            val resources = binding.root.resources
            binding.progressView.setProgressColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.offerProgress
                )
            )
            // The 3dp stroke is converted to pixels with the current resources on each bind.
            binding.progressView.setProgressWidth(dpToPxFloat(PROGRESS_WIDTH_DP, resources))
            binding.progressView.setRounded(true)
            // Every bind restarts the animation toward progressPercent with a duration argument of
            // 500.
            binding.progressView.animateProgress(item.progressPercent, 500)
        }

        private fun onItemClick(item: RewardsPortalOfferListItem, view: View) = item.onClick()

        fun bindPayload(
            item: RewardsPortalOfferListItem,
            last: RewardsPortalOfferListItem
        ) = bindItem(last)

        /**
         * The value comes from whether the logo view is visible on screen, not from the Glide
         * load.
         */
        val isImageLoaded: Boolean
            get() = binding.logoView.isVisibleOnScreen

        companion object {
            const val SPACING_DP = 8
            /**
             * This is the fraction of screen width a card takes outside the grid layout.
             */
            private const val ITEM_WIDTH_MODIFIER_FOR_SCREEN = 0.26f
            private const val PROGRESS_WIDTH_DP = 3f
        }
    }
}
