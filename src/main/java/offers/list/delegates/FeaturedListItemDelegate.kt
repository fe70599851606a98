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
import app.offers.rewardLabel
import app.ui.binding2.DetailCardBinding
import app.ui.util.AmountFormatter
import app.ui.util.dpToPxFloat
import app.ui.util.setViewsVisible
import app.ui.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.i_2
import com.bumptech.glide.load.resource.bitmap.k_2
import offers.R.drawable as DrawableRes
import qq.b_2
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

/**
 * Shows featured partner offers in a detail card. Both bind paths cast without checks, so only
 * RewardsPortalFeaturedListItem with a FeaturedViewHolder may be routed here.
 */
internal class FeaturedListItemDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = DetailCardBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return FeaturedViewHolder(binding)
    }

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
        // Only the newest payload is used, and it must be a RewardsPortalFeaturedListItem. An
        // empty payload list makes lastOrNull return null, and the non-null cast then throws.
        val payload = payloads.lastOrNull() as RewardsPortalFeaturedListItem
        viewHolder.bindPayload(listItem, payload)
    }

    internal class FeaturedViewHolder(private val binding: DetailCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(
            item: RewardsPortalFeaturedListItem,
        ) {
            // This runs on every bind, including payload rebinds, so one item can be reported more
            // than once.
            item.listItemLifecycleListener?.trackImpression(
                item.toImpressionEvent(),
                this
            )

            Glide.with(binding.imageView)
                .load(
                    item.partnerOffer.partner.imageUrl?.toHttps()
                )
                .h(
                    ResourcesCompat.getDrawable(
                        binding.root.resources,
                        DrawableRes.featuredImageDefault,
                        null
                    )
                )
                .a(
                    qi.f_2.j0(
                        zh.f_2(
                            i_2(),
                            b_2(
                                dpToPxFloat(4f, binding.root.resources)
                                    .toInt(),
                                0,
                                b_2.b_3.ALL
                            )
                        )
                    )
                )
                .into(binding.imageView)

            Glide.with(binding.iconView)
                .load(
                    item.partnerOffer.partner.logoUrl?.toHttps()
                )
                .g0(k_2())
                .g(
                    DrawableRes.partnerLogoDefault
                )
                .into(binding.iconView)

            binding.textView3.text = item.partnerOffer.partner.name

            binding.llAmount.setVisible(item.partnerOffer.reward.isAmountVisible)
            binding.textView1.text = item.partnerOffer.rewardLabel()

            val isSale = item.partnerOffer.reward.isOnSale
            // The original amount is filled and struck through even when it is hidden, so a later
            // sale bind only has to toggle visibility.
            setViewsVisible(isSale, binding.tvAmountOriginal)
            binding.tvAmountOriginal.text = AmountFormatter.formatCurrency(
                item.partnerOffer.reward.originalAmount,
                item.partnerOffer.reward.currency
            )

            binding.tvAmountOriginal.strikeThrough()

            // The listener is replaced on every bind, so a recycled card never fires the click for
            // an earlier item.
            binding.frame.setOnClickListener {
                onItemClick(item, it)
            }
        }

        private fun onItemClick(item: RewardsPortalFeaturedListItem, view: View) {
            item.onClick()
        }

        fun bindPayload(
            item: RewardsPortalFeaturedListItem,
            last: RewardsPortalFeaturedListItem
        ) {
            // The view shows the payload, and the item argument is ignored.
            bindItem(last)
        }

        /**
         * This is true when the logo view is visible on screen, whether or not Glide has finished
         * loading the image.
         */
        val isImageLoaded: Boolean
            get() = binding.iconView.isVisibleOnScreen
    }
}
