/*
 * Sets up a RecyclerView from XML attributes and wires it to one DelegateAdapter, which renders
 * ListItems through ViewTypeDelegates keyed by view type. The init block reads orientation,
 * nesting, layout style and row count and builds a linear, grid or staggered grid layout manager.
 * It then installs the adapter and a scroll listener for pagination. Callers register delegates
 * with addDelegates and push items with submitItems. Swiping and pagination are switched on later
 * through canSwipe, canPaginate and onPaginate.
 */
package com.pelsario.shared.ui.lists.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import adapter.delegate.DelegateAdapter
import adapter.delegate.ListItem
import adapter.delegate.SwipeFadeCallback
import adapter.delegate.ViewTypeDelegate

import app.pagination.InfiniteScrollListener

import com.atm.atm.prod.R

/**
 * this class can initialize a list with the ListItems and a ViewTypeDelegate supplied by
 * addDelegates
 */
class DelegatedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This gate is read on every pagination callback; while it is false, onPaginate is not called.
     */
    var canPaginate = false
    var canSwipe = false
        set(value) {
            // Callers turn swiping on after the view is built, so the helper is attached here.
            if (value && !field) ItemTouchHelper(SwipeFadeCallback(delegateAdapter)).attachToRecyclerView(this)
            // A helper is attached only when the value changes from false to true, so assigning
            // true twice does not stack helpers.
            field = value
        }
    /**
     * This is initialized before the init block runs, because init installs it as the adapter and
     * the grid span lookup reads it.
     */
    val delegateAdapter: DelegateAdapter = DelegateAdapter()
    var onPaginate: () -> Unit = {}
    var nested = false
    init {
        overScrollMode = OVER_SCROLL_NEVER
        clipChildren = false
        clipToPadding = false
        val array = context.obtainStyledAttributes(attrs, R.styleable.DelegatedRecyclerView)
        // Without attrs the result is null and the list is vertical. With attrs but no orientation
        // set, it defaults to "vertical". Only "horizontal" gives a horizontal list.
        val linearOrientation = when (attrs?.let { array.getString(R.styleable.DelegatedRecyclerView_orientation) ?: run { "vertical" } }) {
            "horizontal" -> RecyclerView.HORIZONTAL
            else -> RecyclerView.VERTICAL
        }
        // A nested list turns off its own nested scrolling.
        nested = array.getBoolean(R.styleable.DelegatedRecyclerView_nested, false)
        if (nested) {
            isNestedScrollingEnabled = false
        }

        val layoutStyle = array.getString(R.styleable.DelegatedRecyclerView_layoutStyle)
        // numRows is the span count for both grid styles and defaults to 1.
        val numRows = array.getInteger(R.styleable.DelegatedRecyclerView_numRows, 1)
        val layoutManager = when(layoutStyle) {
            "staggered_grid" -> {
                StaggeredGridLayoutManager(numRows, linearOrientation)
            }
            "grid" -> {
                GridLayoutManager(
                    context,
                    numRows,
                    linearOrientation,
                    false
                ).apply {
                    spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Swipeable items take two spans and other items take one, so with
                            // numRows 2 a swipeable item fills a whole row.
                            return if (delegateAdapter.isSwipeable(position)) 2 else 1
                        }
                    }.apply {
                        isSpanIndexCacheEnabled = true
                    }
                }
            }
            else -> {
                LinearLayoutManager(
                    context,
                    linearOrientation,
                    false
                )
            }
        }

        array.recycle()
        setLayoutManager(layoutManager)
        adapter = delegateAdapter
        // canPaginate and onPaginate are set after the view is built, so both are read at each scroll.
        addOnScrollListener(InfiniteScrollListener { if (canPaginate) onPaginate() })
    }

    /**
     * Entries go into the adapter's delegate map under their view type key, replacing any delegate
     * already stored under that key.
     */
    fun addDelegates(delegates: HashMap<Int, ViewTypeDelegate>) {
        delegates.forEach { entry ->
            delegateAdapter.getDelegates()[entry.key] = entry.value
        }
    }

    /**
     * Each event offered for interception first passes through this view's own onTouchEvent. The
     * return value still comes from the default interception logic.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun setNumRows(rows: Int) {
        // Only a staggered grid is changed; for any other layout manager the cast gives null and
        // the safe call below does nothing.
        val layoutManager = getLayoutManager() as? StaggeredGridLayoutManager
        // The span count is written only when it differs from rows.
        if (layoutManager?.spanCount ?: run { null } != rows) {
            layoutManager?.spanCount = rows
        }
    }

    /**
     * A null list is ignored, and the current items stay.
     */
    fun submitItems(list: List<ListItem>?) {
        list?.let { listItems ->
            delegateAdapter.submitList(listItems)
        }
    }
}
