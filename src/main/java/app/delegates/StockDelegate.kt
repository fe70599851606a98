package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.StockItemBinding
import app.invest.list.StockListItem
import app.util.applyTextAppearance
import app.util.setVisibleOrGone
import app.util.toPixelsInt
import com.bumptech.glide.Glide
import ui.extensions.setStateListAnimatorRes
import ui.extensions.setTextColorRes

/**
 * Delegate for stock list items. Responsible for rendering a [StockListItem] domain object.
 */
class StockDelegate: ViewTypeDelegate {
    /**
     * The row is inflated without attaching it to the parent because RecyclerView adds it itself.
     */
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return StockListItemViewHolder(StockItemBinding.inflate(LayoutInflater.from(parent?.context),parent,false))
    }

    /**
     * The casts assume the adapter only routes StockListItem rows here; any other item type throws
     * ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as StockListItemViewHolder).bind(item as StockListItem)
    }

    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder?, item: ListItem, payloads: List<Any>, position: Int) {
        (holder as StockListItemViewHolder).bindPayloads(item as StockListItem, payloads)
    }

    class StockListItemViewHolder(val binding: StockItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Initialize the ui elements
         */
        fun bind(item: StockListItem) {

            // The remote logo and the local icon exclude each other. Loading a URL clears the card
            // background so no icon shows behind the image. Without a URL the image view is hidden
            // and the card shows iconResourceId, or the default stock icon when that is null.
            if (item.logoUrl != null) {
                binding.ivLogo.setVisibility(View.VISIBLE) // logo image view
                binding.cardLogo.background = null // card view background
                Glide.with(binding.ivLogo).load(item.logoUrl).into(binding.ivLogo)
            } else {
                binding.ivLogo.setVisibility(View.GONE) // logo image view
                binding.cardLogo.background =
                    ContextCompat.getDrawable(
                        binding.root.context, item.iconResourceId
                            ?: R.drawable.ic_stock_default
                    )
                binding.tvTicker.text = (item.tickerName)
            }

            // don't show border if not set
            setVisibleOrGone(binding.ivLogoBorder, item.logoBorderResourceId != null)

            // Visibility is handled above, so a row with no border hides the image even if an
            // earlier bind loaded one.
            if (item.logoBorderResourceId != null) {
                Glide.with(binding.ivLogoBorder).load(item.logoBorderResourceId).into(binding.ivLogoBorder)
            }

            // size the logo card from the item's icon size
            item.iconSize?.let { size ->
                binding.cardLogo.layoutParams.apply {
                    // The same value sets both sides, so the card is always square. When iconSize
                    // is null, the row keeps whatever size it last had.
                    height = toPixelsInt(size, binding.root.resources)
                    width = toPixelsInt(size, binding.root.resources)
                    // Reassigning the params makes the view request a new layout; changing the
                    // fields alone would not.
                    binding.cardLogo.layoutParams = this
                }
            }

            // set the ticker name
            setVisibleOrGone(binding.tvTicker, item.tickerName != null)
            binding.tvTicker.text = (item.tickerName)

            // name
            binding.tvTitle.text = (item.name)

            // subtitle (value, description, etc)
            binding.tvValue.text = (item.value)

            // The whole count layout is toggled, not only the text view, so no empty container is
            // left behind.
            if (item.stockCount != null) {
                // show stock count
                setVisibleOrGone(binding.layoutStockCount, true) // layout which contains the stock count view
                binding.tvStockCount.text = (item.stockCount.toString()) // stock count view
                item.stockCountTextStyle?.apply(binding.tvStockCount::applyTextAppearance)
            } else {
                // hide stock count layout
                setVisibleOrGone(binding.layoutStockCount, false)
            }

            // apply text styles
            binding.tvValue.setTextColorRes(item.label2Color)
            // A null style leaves the current appearance of the view in place.
            item.stockValueTextStyle?.apply(binding.tvValue::applyTextAppearance)
            item.textStyle?.apply(binding.tvTitle::applyTextAppearance)

            // set click listener
            binding.layoutContainer.apply {
                // Cleared on every bind and set only on click, so only the tapped row carries the
                // shared transition name.
                setTransitionName(null) // reset transition name
                setOnClickListener {
                    setTransitionName(resources.getString(R.string.stock_transition_name))
                    item.onStockClick?.apply { invoke() } // invoke the callback
                }
            }

            // apply background color
            item.backgroundGradientColor?.apply {
                // The gradient drawable wins. The solid colour is used only when no gradient is
                // given, and with neither set the background is left unchanged.
                binding.layoutContainer.background = ContextCompat.getDrawable(
                    binding.root.context, this
                )
            } ?: item.backgroundSolidColor?.apply {
                binding.layoutContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context, this
                    )
                )
            }

            // lastly, add a ripple foreground to the container only when it is clickable
            binding.layoutContainer.setStateListAnimatorRes(
                if (item.onStockClick != null) {
                    // The ripple foreground is kept only for rows that have a click callback.
                    R.drawable.stock_click_foreground
                } else {
                    null
                }
            )

            // up/down arrow image
            item.stockUpDownArrowResourceId?.apply {
                // The arrow is hidden explicitly when no resource is given, so a recycled row
                // drops the earlier arrow.
                binding.ivUpDownArrow.setVisibility(View.VISIBLE)
                binding.ivUpDownArrow.setImageResource(this)
            } ?: kotlin.run {
                binding.ivUpDownArrow.setVisibility(View.GONE)
            }

            // for core etfs only, a (nullable) image for green/red
            item.corePortfolioETFShowingArrowResourceId?.apply {
                // There is no else branch, so a null resource leaves the ETF arrow view as it was.
                Glide.with(binding.ivEtfArrow).load(this)
                    .into(binding.ivEtfArrow)
            }
        }

        // called when notifyItemChanged is invoked in adapter, part of the diff protocol.
        fun bindPayloads(item: StockListItem, payloads: List<Any>) {

            // bind the changed parts from the payload item, if there is one
            if (payloads.lastOrNull() is StockListItem) {
                // Only the last payload, the newest, is used, and only if it is a StockListItem; any other
                // payload shape falls back to a full bind. This path updates the logo, arrows,
                // ticker, count and value. Title, styles, background and click handling keep their
                // state from the last full bind.
                val newItem = payloads.last() as StockListItem

                if (newItem.logoUrl != null) {
                    binding.ivLogo.setVisibility(View.VISIBLE) // logo image view
                    binding.cardLogo.background = null // card view background
                    Glide.with(binding.ivLogo).load(newItem.logoUrl).into(binding.ivLogo)
                } else {
                    binding.ivLogo.setVisibility(View.GONE) // logo image view
                    binding.cardLogo.background =
                        ContextCompat.getDrawable(
                            binding.root.context, newItem.iconResourceId
                                ?: R.drawable.ic_stock_default
                        )
                    binding.tvTicker.text = (newItem.tickerName)
                }

                newItem.stockUpDownArrowResourceId?.apply {
                    binding.ivUpDownArrow.setVisibility(View.VISIBLE)
                    binding.ivUpDownArrow.setImageResource(this)
                } ?: kotlin.run {
                    binding.ivUpDownArrow.setVisibility(View.GONE)
                }

                // set the ticker name
                setVisibleOrGone(binding.tvTicker, newItem.tickerName != null)
                binding.tvTicker.text = (newItem.tickerName)

                // for core etfs only, a (nullable) image for green/red
                newItem.corePortfolioETFShowingArrowResourceId?.apply {
                    Glide.with(binding.ivEtfArrow).load(this)
                        .into(binding.ivEtfArrow)
                }

                if (newItem.stockCount != null) {
                    // show stock count
                    setVisibleOrGone(binding.layoutStockCount, true) // layout which contains the stock count view
                    binding.tvStockCount.text = (item.stockCount.toString()) // stock count view
                    newItem.stockCountTextStyle?.apply(binding.tvStockCount::applyTextAppearance)
                } else {
                    // hide stock count layout
                    setVisibleOrGone(binding.layoutStockCount, false)
                }

                // subtitle
                binding.tvValue.text = (newItem.value)

            } else {
                // default - bind the full object
                bind(item)
            }
        }
    }
}
