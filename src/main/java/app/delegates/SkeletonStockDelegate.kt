/*
 * Fills a stock row slot with an animated placeholder. The delegate inflates the stock skeleton
 * layout per holder, and each bind ignores the list item and only restarts the shimmer, makes it
 * fully opaque and brings the content view forward.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.SkeletonStockBinding

class SkeletonStockDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = SkeletonStockBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return SkeletonStockListItemViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as SkeletonStockListItemViewHolder).showSkeleton()
    }

    class SkeletonStockListItemViewHolder(private val binding: SkeletonStockBinding) : RecyclerView.ViewHolder(binding.root) {
        fun showSkeleton() {
            // Show shimmer and bring to front
            binding.shimmer.visibility = View.VISIBLE
            binding.shimmer.startShimmer()
            binding.shimmer.alpha = 1.0f

            binding.content.visibility = View.VISIBLE
            // bringToFront moves content to the end of its parent's child order, so it draws above
            // its siblings.
            binding.content.bringToFront()
        }
    }
}
