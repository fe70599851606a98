/*
 * Builds loading placeholder rows of a configurable box for a RecyclerView. The delegate inflates
 * the layout once per holder, and bindViewHolder hands each SkeletonSingleBoxListItem to the
 * holder. The holder then sizes and spaces the box, sets its background, starts the shimmer and
 * shows the content.
 */
package app.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.invest.list.SkeletonSingleBoxListItem
import app.util.toPixelsInt
import databinding.SkeletonSingleBoxBinding

class SkeletonSingleBoxDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = SkeletonSingleBoxBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return SkeletonSingleBoxListItemViewHolder(binding)
    }

    /**
     * Assumes the adapter routes only SkeletonSingleBoxListItem to this delegate; any other holder
     * or item type fails the casts with ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as SkeletonSingleBoxListItemViewHolder).bind(item as SkeletonSingleBoxListItem)
    }

    class SkeletonSingleBoxListItemViewHolder(val binding: SkeletonSingleBoxBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SkeletonSingleBoxListItem) {
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unchanged, because converting
            // them would give a wrong size; any other value goes through toPixelsInt, so a width
            // of 120 is converted while -1 stays -1.
            val lp = FrameLayout.LayoutParams(
                if (item.width != ViewGroup.LayoutParams.MATCH_PARENT && item.width != ViewGroup.LayoutParams.WRAP_CONTENT) (item.width.toFloat()).toPixelsInt(binding.root.resources) else item.width,
                if (item.height != ViewGroup.LayoutParams.MATCH_PARENT && item.height != ViewGroup.LayoutParams.WRAP_CONTENT) (item.height.toFloat()).toPixelsInt(binding.root.resources) else item.height,
            )
            lp.leftMargin = item.leftMargin.toPixelsInt(binding.root.resources)
            lp.topMargin = item.topMargin.toPixelsInt(binding.root.resources)
            lp.rightMargin = item.rightMargin.toPixelsInt(binding.root.resources)
            lp.bottomMargin = item.bottomMargin.toPixelsInt(binding.root.resources)
            // A new LayoutParams is built on every bind, so a recycled holder never keeps the size
            // or margins of its previous item.
            binding.content.layoutParams = lp
            binding.content.background = ContextCompat.getDrawable(binding.root.context, item.backgroundDrawableResourceId)

            // Show shimmer and bring to front
            binding.shimmer.visibility = View.VISIBLE
            binding.shimmer.startShimmer()
            binding.shimmer.alpha = 1.0f

            binding.content.visibility = View.VISIBLE
            binding.content.bringToFront()
        }
    }
}
