/*
 * Shows or hides a progress bar at the end of a paged list by animating its alpha. The bound
 * item's isLoading flag picks between an instant show and a slow fade-out, and the companion
 * object builds the fade's easing curve.
 */
package ralrotra

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.items.PaginationLoaderListItem
import app.ui.binding2.ProgressBinding
import rewards.lists.ItemDelegate
import rewards.lists.ListItem

class PaginationLoaderDelegate : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = ProgressBinding.inflate(LayoutInflater.from(parent?.context), parent!!, false)
        return PaginationLoaderViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
        (holder as PaginationLoaderViewHolder).bindItem(item as PaginationLoaderListItem)
    }

    class PaginationLoaderViewHolder(private val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: PaginationLoaderListItem) {
            // A zero duration makes the bar appear at once when loading starts.
            if (item.isLoading) {
                binding.progressBar.animate()
                        .alpha(1f)
                        .setDuration(0)
                        .start()
            } else {
                // The fade-out takes 1000 ms on the eased curve, so a bar hidden right after
                // loading ends fades away instead of vanishing.
                binding.progressBar.animate()
                        .alpha(0f)
                        .setDuration(1000)
                        .setInterpolator(createInterpolator())
                        .start()
            }
        }
    }

    companion object {
        /**
         * The four values are the control points x1, y1, x2, y2 of a cubic curve running from
         * (0,0) to (1,1).
         */
        private val easeOutCurve = floatArrayOf(.285f, 1f, .29f, 1f)

        /**
         * Builds a new interpolator on each call, so each fade-out gets its own instance.
         */
        fun createInterpolator(): Interpolator {
            return PathInterpolatorCompat.create(
                    easeOutCurve[0],
                    easeOutCurve[1],
                    easeOutCurve[2],
                    easeOutCurve[3])
        }
    }
}
