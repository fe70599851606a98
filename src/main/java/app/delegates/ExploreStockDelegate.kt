/*
 * Shows stock rows in a delegate-based RecyclerView adapter. createViewHolder inflates the row
 * binding. bindViewHolder casts the holder and item and passes them to bind, and the payload path
 * passes the last payload instead of the adapter's item. bind sets the title and subtitle, wires
 * the container click and loads the icon through Glide with rounded corners. It applies the bottom
 * padding and the text styles only when the item sets them.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ExploreStockItemBinding
import app.invest.list.ExploreStockListItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ExploreStockDelegate: ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ExploreStockListItemViewHolder(
            ExploreStockItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )
    }

    /**
     * Both casts throw if the adapter sends this delegate a holder or item of another type.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as ExploreStockListItemViewHolder).bind(item as ExploreStockListItem)
    }

    /** Called when notifyItemChanged is invoked in adapter */
    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder?, item: ListItem, payloads: List<Any>, position: Int) {
        // bind the holder using the last payload, the newest
        (holder as ExploreStockListItemViewHolder).bind(payloads.last() as ExploreStockListItem)
    }

    class ExploreStockListItemViewHolder(val binding: ExploreStockItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExploreStockListItem) {
            binding.tvTitle.text = item.title

            // stock bottom padding
            item.stockBottomPadding?.apply {
                // All four padding sides are written here, so the left, top and right padding
                // become zero. When stockBottomPadding is null, the padding is left as it was.
                binding.tvTitle.setPadding(0, 0, 0, this@apply)
            }
            binding.tvSubtitle.text = item.subtitle
            // The listener is replaced on every bind, so a recycled row always calls the current
            // item's onClick.
            binding.layoutContainer.setOnClickListener {
                item.onClick.invoke()
            }

            // determine the corner radius dimension
            val radius = item.roundedCornersRadius ?: R.dimen.explore_stock_icon_radius

            // load the stock icon
            Glide.with(binding.root)
                .load(item.iconUrl)
                .transform(
                    RoundedCorners(binding.root.resources.getDimension(radius).toInt())
                )
                .into(binding.ivIcon)

            // stock title/ticker name
            item.stockTitleStyle?.apply {
                // The style is applied after the text is set and only when it is non-null.
                // Otherwise the title keeps whatever appearance it already has.
                TextViewCompat.setTextAppearance(binding.tvTitle, this)
            }
            item.subtitleStyle?.apply {
                TextViewCompat.setTextAppearance(binding.tvSubtitle, this)
            }
        }
    }
}
