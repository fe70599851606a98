/*
 * Shows or fades out a pagination loader. A loading item makes the loader fully opaque at once.
 * Any other item fades it to transparent over one second, on an ease-out curve from the
 * companion's interpolator.
 */
package ui.lists.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items2.PaginationLoaderListItem
import app.ui.binding.PaginationLoaderBinding

class PaginationLoaderDelegate : ViewTypeDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        PaginationLoaderViewHolder(PaginationLoaderBinding.inflate(LayoutInflater.from(parent?.context), parent, false))

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as PaginationLoaderViewHolder).bind(item as PaginationLoaderListItem)
    }

    class PaginationLoaderViewHolder(private val binding: PaginationLoaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaginationLoaderListItem) {
            if (item.isLoading) {
                // A zero-duration animation also replaces any fade still running on the view's
                // animator, because a new alpha animation cancels the previous one.
                binding.paginationLoader.animate().alpha(1f).setDuration(0).start()
            } else {
                binding.paginationLoader.animate().alpha(0f).setDuration(1000).setInterpolator(createInterpolator()).start()
            }
        }
    }

    companion object {
        /**
         * Cubic Bezier control points x1, y1, x2, y2 for a curve from (0,0) to (1,1). With both y
         * values at 1, the curve rises steeply and then levels off.
         */
        private val EASE_OUT = floatArrayOf(0.285f, 1f, 0.29f, 1f)

        fun createInterpolator(): Interpolator =
            PathInterpolatorCompat.create(
                EASE_OUT[0],
                EASE_OUT[1],
                EASE_OUT[2],
                EASE_OUT[3]
            )
    }
}
