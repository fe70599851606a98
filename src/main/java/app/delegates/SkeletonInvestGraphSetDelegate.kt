/*
 * Binds a skeleton placeholder for the graph row: it applies the window inset listener and a
 * bottom padding to the shimmer container, then shows and starts the shimmer. bind takes no item,
 * so every bound row looks the same.
 */
package app.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.databinding.SkeletonInvestGraphSetListItemBinding
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingBottomDp

class SkeletonInvestGraphSetDelegate : ViewTypeDelegate {

    class SkeletonInvestGraphSetListItemViewHolder(val binding: SkeletonInvestGraphSetListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.clShimmerViewContainer.applyWindowInsetListener()
            // Called without an argument, so the padding is whatever default the extension uses.
            binding.clShimmerViewContainer.setPaddingBottomDp()

            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
            binding.shimmerView.setAlpha(1f)

            binding.clShimmerViewContainer.run {
                visibility = View.VISIBLE
                bringToFront()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = SkeletonInvestGraphSetListItemBinding.inflate(inflater, parent, false)

        return SkeletonInvestGraphSetListItemViewHolder(binding)
    }

    /**
     * The item and position are ignored; only the holder cast has to succeed.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as SkeletonInvestGraphSetListItemViewHolder)
            .bind()
    }
}
