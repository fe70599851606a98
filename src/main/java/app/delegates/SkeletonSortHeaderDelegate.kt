/*
 * Shows a loading placeholder for the sort header row in a RecyclerView. The delegate inflates the
 * skeleton layout, and on every bind the holder restarts the shimmer and makes the content
 * visible; no data from the item is read.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.SkeletonSortHeaderBinding

class SkeletonSortHeaderDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = SkeletonSortHeaderBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return SkeletonSortHeaderListItemViewHolder(binding)
    }

    /**
     * The item is ignored, but the cast assumes this delegate created the holder, otherwise it
     * throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as SkeletonSortHeaderListItemViewHolder).showSkeleton()
    }

    class SkeletonSortHeaderListItemViewHolder(private val binding: SkeletonSortHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun showSkeleton() {
            // Show shimmer and bring to front
            binding.shimmer.visibility = View.VISIBLE
            binding.shimmer.startShimmer()
            binding.shimmer.alpha = 1.0f

            binding.content.visibility = View.VISIBLE
            binding.content.bringToFront()
        }
    }
}
