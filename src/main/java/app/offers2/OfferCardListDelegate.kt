/*
 * Adapter delegate that inflates an ATM card layout into an OfferCardViewHolder and binds
 * ATMCardListItem data to it. bindViewHolder casts the holder and item to those types, so it
 * depends on createViewHolder having made the holder and on the adapter routing only matching
 * items here. bind first resets the visibility left over from a reused holder and applies optional
 * spacer widths. It then loads the images with Glide and picks extra content by the resolved item
 * kind: a step progress bar, an impression report to the item's lifecycle listener, or nothing.
 * The recycle, detach and payload hooks only call the interface's own implementations.
 */
package app.offers2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.content.ATMCardListItem
import app.dashboard.content.DashboardItemKind
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.AtmCardItemBinding
import app.util2.ItemKinds
import app.ui.util.dpToPx
import app.ui.util.dpToPxFloat
import app.common.util.isVisibleOnScreen
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterInside

/**
 * A class that contains and delegates the view holders to the caller through the Adapter
 */
class OfferCardListDelegate : ViewTypeDelegate {
    /**
     * Inflates without attaching to the parent, because the RecyclerView adds holder views itself.
     */
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding =
            AtmCardItemBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                /* attachToRoot= */ false
            )
        return OfferCardViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        // Unchecked casts: any other holder or item type throws ClassCastException here.
        val offerViewHolder: OfferCardViewHolder = holder as OfferCardViewHolder
        val signUpItem: ATMCardListItem = item as ATMCardListItem
        offerViewHolder.bind(signUpItem)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder?) {
        super.onViewRecycled(holder)
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder?) {
        super.onViewDetached(holder)
    }

    override fun bindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        payloads: List<Any>,
        position: Int
    ) {
        super.bindViewHolderWithPayloads(holder, item, payloads, position)
    }

    /**
     * Binds the card content and the item click
     */
    class OfferCardViewHolder(
        val binding: AtmCardItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Computed once per holder on first use and reused for every later bind.
         */
        private val cornerRadius: Float by lazy {
            dpToPxFloat(8f, binding.root.resources)
        }

        fun isTextEllipsized(): Boolean = binding.headerText.isVisibleOnScreen

        fun bind(item: ATMCardListItem) {
            val card = item.atmCardContentModel
            // Reset on every bind because holders are reused, and the CalroTra branch below
            // hides subText and shows the progress bar.
            binding.subText.visibility = View.VISIBLE
            binding.progressBarLayout.visibility = View.GONE

            // A spacer width changes only when an override is given; otherwise the width from the
            // layout or an earlier bind of this reused holder stays.
            item.overrideStartingSpacingWidth?.let { paddingStart ->
                binding.spacerStart.apply {
                    // Assigning layoutParams back requests a new layout; changing the width field
                    // alone does not.
                    val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = paddingStart.dpToPx(binding.root.resources)
                    this.layoutParams = layoutParams
                }
            }
            item.overrideEndingSpacingWidth?.let { paddingEnd ->
                binding.spacerEnd.apply {
                    val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = paddingEnd.dpToPx(binding.root.resources)
                    this.layoutParams = layoutParams
                }
            }
            binding.headerText.text = card.title
            binding.subText.text = card.footer
            binding.atmCardImageSection.apply {
                // Makes the section's children clip to the outline of its background shape.
                clipToOutline = true
            }
            // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left
            // radii, so only the two left corners are rounded.
            Glide.with(binding.blobImage)
                .load(card.blobImageUrl)
                .apply(RequestOptions.bitmapTransform(GranularRoundedCorners(cornerRadius, 0f, 0f, cornerRadius)))
                .into(binding.blobImage)

            // Set visible on every bind so that a GONE left by the no-image branch on a reused
            // holder is undone.
            binding.atmCardPageImage.visibility = View.VISIBLE
            // Load the page image if there is one, else the fallback page image
            if (card.pageImageUrl != null) {
                // The back image appears only with a primary page image, never with the fallback
                // one.
                binding.brandOfferBackImage.visibility = View.VISIBLE

                // Both dimensions must be present to size the request; Glide then loads at those
                // pixel dimensions, and CenterInside fits the image without cropping.
                if (card.imageWidth != null && card.imageHeight != null) {
                    Glide.with(binding.atmCardPageImage)
                        .load(card.pageImageUrl)
                        .override(card.imageWidth, card.imageHeight)
                        .transform(CenterInside())
                        .into(binding.atmCardPageImage)
                } else {
                    Glide.with(binding.atmCardPageImage)
                        .load(card.pageImageUrl)
                        .into(binding.atmCardPageImage)
                }
            } else if (card.fallbackPageImageUrl != null) {
                binding.brandOfferBackImage.visibility = View.GONE
                if (card.imageWidth != null && card.imageHeight != null) {
                    // Same sizing as the primary path, but without the CenterInside transform.
                    Glide.with(binding.atmCardPageImage)
                        .load(card.fallbackPageImageUrl)
                        .override(card.imageWidth, card.imageHeight)
                        .into(binding.atmCardPageImage)
                } else {
                    Glide.with(binding.atmCardPageImage)
                        .load(card.fallbackPageImageUrl)
                        .into(binding.atmCardPageImage)
                }
            } else {
                // With neither URL, both image views are hidden and no load is started.
                binding.brandOfferBackImage.visibility = View.GONE
                binding.atmCardPageImage.visibility = View.GONE
            }

            // A null result from ItemKinds.resolve falls into the else branch, like any unhandled
            // kind.
            when (val kind: DashboardItemKind? = ItemKinds.resolve(card.kind)) {
                is DashboardItemKind.CalroTra -> {
                    binding.subText.visibility = View.GONE
                    // Set progress
                    binding.progressBarLayout.visibility = View.VISIBLE
                    binding.progressText.text =
                        "${kind.completedSteps}/${kind.totalSteps}"
                    // Guards the division: a totalSteps of 0 becomes 1, so 0/0 shows 0 percent.
                    // For example, 3 of 4 steps shows "3/4" and gives 3 / 4 × 100 = 75.
                    val totalSteps: Float = if (kind.totalSteps != 0) kind.totalSteps.toFloat() else 1.toFloat()
                    val percentage: Float =
                        (kind.completedSteps.toFloat().div(totalSteps)) * 100
                    // toInt truncates, so 1 of 3 steps gives 33.33 and sets the progress to 33.
                    binding.progressBar.progress = percentage.toInt()
                }

                is DashboardItemKind.NativeAd -> {
                    // Reports an impression on every bind of a NativeAd card, including rebinds,
                    // each with a new random request id, and passes this holder along.
                    item.listItemLifecycleListener?.onImpression(
                        item.toImpressionEvent(),
                        this
                    )
                }

                else -> {}
            }

            // The listener is replaced on each bind, so a reused holder invokes the current item's
            // onClick.
            binding.atmCardItem.setOnClickListener { item.onClick.invoke() }
        }
    }
}
