/*
 * Sizes the chart in a volatility row to the item's width-to-height ratio through its
 * ConstraintLayout dimension ratio; setting that ratio is all bind does for each item.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VolatilityBinding
import app.invest.list.VolatilityItem

class VolatilityDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = VolatilityBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false
        )
        return VolatilityListItemViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as VolatilityListItemViewHolder).bind(
            item as VolatilityItem
        )
    }


    class VolatilityListItemViewHolder(val binding: VolatilityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VolatilityItem) {
            // The safe cast gives null when the chart's params are not
            // ConstraintLayout.LayoutParams, and then bind changes nothing.
            val params = binding.chart.layoutParams as? ConstraintLayout.LayoutParams
            // The ratio is written as one decimal number: width 16 and height 9 give "1.7777778",
            // and a zero height gives "Infinity".
            params?.dimensionRatio = (item.width.toFloat() / item.height).toString()
            // The params are assigned back so the view requests a new layout with the updated
            // ratio.
            if (params != null) {
                binding.chart.layoutParams = params
            }
        }
    }
}
