/*
 * Lays out a StatSetListItem's stats as a grid, each stat shown in an InvestStatView. Each bind
 * clears the container, adds one horizontal LinearLayout per row, and then places every stat into
 * row index/3. The rows must exist before the stats are placed, because placement looks up rows by
 * child index.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import invest.content.InvestStatView
import databinding.StatSetItemBinding
import kotlin.math.ceil
import app.invest.list.StatSetListItem
import app.util.toPixels

class StatSetDelegate : ViewTypeDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return StatSetListItemViewHolder(
            StatSetItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as StatSetListItemViewHolder).bindStats(item as StatSetListItem)
    }

    class StatSetListItemViewHolder(val binding: StatSetItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindStats(item: StatSetListItem) {
            // Holders are recycled, so rows from a previous bind are removed first. Without this,
            // the child indexes used below would point at stale rows.
            binding.statsContainer.removeAllViews()
            // three stats per row
            val rows = ceil(item.stats.size.toDouble() / 3).toInt()
            // For 7 stats, rows = ceil(7/3) = 3. For no stats, rows = 0 and the 1..0 range adds
            // nothing.
            for (r in 1..rows) {
                val llRow = LinearLayout(binding.root.context)
                llRow.orientation = LinearLayout.HORIZONTAL
                val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (r != 0)
                    llRow.setPadding(0, 0, 0, 16f.toPixels(binding.root.resources).toInt())
                llRow.layoutParams = param
                llRow.gravity = Gravity.CENTER_HORIZONTAL
                binding.statsContainer.addView(llRow)
            }

            item.stats.forEachIndexed { i, stat ->
                val statView = InvestStatView(binding.root.context)
                // Width 0 with weight 1 splits a row equally among its stats, so a last row with a
                // single stat spans the full width.
                val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                param.weight = 1f
                // Stat i goes into row i/3. With 7 stats, indexes 0 to 2 fill row 0, 3 to 5 fill
                // row 1, and 6 sits alone in row 2.
                statView.layoutParams = param
                (binding.statsContainer.getChildAt(i/3) as ViewGroup).addView(statView)
                statView.showStat(stat)
            }
        }
    }
}
