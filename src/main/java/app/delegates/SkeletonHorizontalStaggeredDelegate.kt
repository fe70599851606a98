/*
 * Binds a shimmering placeholder row whose container is shifted right by the item's leftMargin,
 * converted to pixels. The delegate inflates the binding, and the view holder's bind sets that
 * margin, starts the shimmer at full opacity and brings the container to the front; nothing else
 * from the item is used.
 */
package app.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.databinding.SkeletonHorizontalStaggeredListItemBinding
import app.invest.list.SkeletonHorizontalStaggeredListItem
import app.util.toPixelsInt

class SkeletonHorizontalStaggeredDelegate : ViewTypeDelegate {

    class SkeletonHorizontalStaggeredListItemViewHolder(val binding: SkeletonHorizontalStaggeredListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SkeletonHorizontalStaggeredListItem) {
            // The cast requires the container's parent to be a FrameLayout; assigning the params
            // back afterwards requests a layout with the new margin.
            val layoutParams = binding.container.layoutParams as FrameLayout.LayoutParams
            layoutParams.apply {
                leftMargin = item.leftMargin.toPixelsInt(binding.root.resources)
            }
            binding.container.layoutParams = layoutParams

            // Visibility and alpha are forced on each bind, so a recycled view always shows a
            // running shimmer whatever state it was left in.
            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
            binding.shimmerView.setAlpha(1f)

            binding.container.run {
                visibility = View.VISIBLE
                bringToFront()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = SkeletonHorizontalStaggeredListItemBinding.inflate(inflater, parent, false)

        return SkeletonHorizontalStaggeredListItemViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as SkeletonHorizontalStaggeredListItemViewHolder)
            .bind(item as SkeletonHorizontalStaggeredListItem)
    }
}
