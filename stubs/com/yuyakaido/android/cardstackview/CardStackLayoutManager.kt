// Stand-in for the CardStackView library's layout manager (not served): lays out the top card of
// the stack over the whole view and reports it appearing; a swipe moves on to the next card and
// tells the listener.
package com.yuyakaido.android.cardstackview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import cardstack.CardEvent
import cardstack.CardSwipeListener
import cardstack.SwipeOptions

class CardStackLayoutManager(
    @Suppress("UNUSED_PARAMETER") context: Context?,
    private val listener: CardSwipeListener
) : RecyclerView.LayoutManager() {

    private var topPosition = 0
    private var appearedPosition = -1
    private var visibleCount = 1
    private var directions: List<CardEvent> = CardEvent.values().toList()
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeOptions = SwipeOptions.Builder().build()

    fun setVisibleCount(count: Int) { visibleCount = count }
    fun setDirections(directions: List<CardEvent>) { this.directions = directions }
    fun setCanScrollHorizontal(canScroll: Boolean) { canScrollHorizontal = canScroll }
    fun setCanScrollVertical(canScroll: Boolean) { canScrollVertical = canScroll }
    fun setSwipeAnimationSetting(options: SwipeOptions) { swipeOptions = options }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.MATCH_PARENT
    )

    override fun canScrollHorizontally() = false
    override fun canScrollVertically() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition >= state.itemCount) return
        // The cards under the top one are laid out first, so the top card is drawn over them.
        for (position in minOf(state.itemCount, topPosition + visibleCount) - 1 downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        }
        // The top card is reported once it is laid out: the first one, and the next one after each swipe.
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition
            postOnAnimation { getChildAt(childCount - 1)?.let { listener.onCardAppeared(it, topPosition) } }
        }
    }

    internal fun swipeTopCard() {
        if (topPosition >= itemCount || swipeOptions.direction !in directions) return
        val direction = swipeOptions.direction
        getChildAt(childCount - 1)?.let { listener.onCardDisappeared(it, topPosition) }
        topPosition++
        listener.onCardSwiped(direction)
        requestLayout()
    }
}
