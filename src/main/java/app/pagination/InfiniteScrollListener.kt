/*
 * Requests the next page through onPaginate when a downward scroll brings the last item of a
 * RecyclerView into view, as long as the ClickThrottle check allows it.
 */
package app.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ClickThrottle

class InfiniteScrollListener(
    private val onPaginate: () -> Unit,
) : RecyclerView.OnScrollListener() {

    private val throttle: ClickThrottle = ClickThrottle()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Only downward scrolling can reach the end of the list.
        if (dy > 0) {
            // pastVisibleItems holds the count of attached child views and visibleItemCount the
            // adapter's total item count. totalItemCount holds the first visible position, which
            // is null unless the layout manager is a GridLayoutManager, so with other managers
            // nothing is ever requested.
            val pastVisibleItems = recyclerView.layoutManager?.childCount
            val visibleItemCount = recyclerView.layoutManager?.itemCount
            val totalItemCount = (recyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()

            // This holds once the attached views reach the last item. For example, with 30 items,
            // 6 attached views and a first visible position of 24, the sum 6 + 24 = 30 is at least
            // 30, so a page is requested.
            if (pastVisibleItems != null &&
                visibleItemCount != null &&
                totalItemCount != null &&
                pastVisibleItems + totalItemCount >= visibleItemCount
            ) {
                if (!throttle.isThrottled()) {
                    onPaginate.invoke()
                }
            }
        }
    }
}
