package com.atm.sdk.shared.ui.lists.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import offers.R
import app.pagination.InfiniteScrollListener
import rewards.lists.DelegatedListAdapter
import rewards.lists.ItemDelegate
import rewards.lists.ListItem
import rewards.lists.SwipeCallback

class OfferDelegatedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    internal val delegateAdapter: DelegatedListAdapter = DelegatedListAdapter()
    var onPaginate: () -> Unit = {}
    var canSwipe = false
        set(value) {
            // Callers turn swiping on after the view is built, so the helper is attached here.
            if (value && !field) {
                ItemTouchHelper(
                    SwipeCallback(delegateAdapter)
                ).attachToRecyclerView(this)
            }
            field = value
        }
    var canPaginate = false
    var nested = false

    /**
     * Submits a list of items to the underlying [delegateAdapter].
     * Does nothing when [items] is null.
     *
     * @param items The new list of items to be displayed by the RecyclerView.
     */
    fun submitItems(items: List<ListItem>?) {
        items ?: return
        delegateAdapter.submitList(items)
    }

    /**
     * Adds each entry of [delegates] to the delegates of the underlying [delegateAdapter].
     *
     * @param delegates A HashMap containing the integer keys and their corresponding [ItemDelegate] implementations.
     */
    fun addDelegates(delegates: HashMap<Int, ItemDelegate>) {
        delegates.forEach {
            // A key that is already registered is replaced by the new delegate.
            delegateAdapter.delegates[it.key] = it.value
        }
    }

    init {
        // This fixes the glow effect
        overScrollMode = OVER_SCROLL_NEVER

        // allows for items to show outside the borders of the recyclerview
        clipChildren = false
        clipToPadding = false

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.OfferDelegatedRecyclerView)

        // orientation
        val orientation = when (attrs?.let { typedArray.getString(R.styleable.OfferDelegatedRecyclerView_orientation) }) {
            "vertical" -> 1
            "horizontal" -> 0
            else -> 1
        }

        nested = typedArray.getBoolean(R.styleable.OfferDelegatedRecyclerView_nested, false)
        // A nested list does not send nested-scroll events, so coordinator behaviors such as the
        // bottom bar only react to the outer scrolling view.
        if (nested) {
            isNestedScrollingEnabled = false
        }

        // layout manager
        val layoutString = typedArray.getString(R.styleable.OfferDelegatedRecyclerView_layoutType)
        // This defaults to one column. In grid mode, selectable items need two spans, so
        // columnCount must be at least 2 when any item is selectable.
        val columnCount = typedArray.getInteger(R.styleable.OfferDelegatedRecyclerView_columnCount, 1)
        val lm = when (layoutString) {
            "staggered_grid" -> {
                StaggeredGridLayoutManager(
                    columnCount,
                    orientation
                )
            }

            "grid" -> {

                val gridLayout = GridLayoutManager(context, columnCount, orientation, false)
                val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {

                        val isSelectable = delegateAdapter.isItemSelectable(position)

                        // selectable items take two spans
                        return if (isSelectable) {
                            2
                        } else {
                            1
                        }
                    }
                }

                spanSizeLookup.isSpanIndexCacheEnabled = true
                gridLayout.spanSizeLookup = spanSizeLookup
                gridLayout
            }

            else -> {
                LinearLayoutManager(
                    context, orientation, false
                )
            }
        }
        // Every attribute has to be read before this call, because the TypedArray cannot be used
        // after it is recycled.
        typedArray.recycle()

        layoutManager = lm
        adapter = delegateAdapter

        // canPaginate and onPaginate are set after the view is built, so both are read at each scroll.
        addOnScrollListener(InfiniteScrollListener { if (canPaginate) onPaginate() })
    }

    /**
     * Passes the event to [onTouchEvent] first, then lets [RecyclerView.onInterceptTouchEvent]
     * decide whether to intercept it.
     *
     * @param e the touch event, passed on unchanged.
     * @return the result of [RecyclerView.onInterceptTouchEvent]
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        onTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    /**
     * This does nothing unless the layout manager is a StaggeredGridLayoutManager, so linear and
     * grid layouts ignore it.
     */
    fun setNumRows(numRows: Int) {
        val layoutManager = layoutManager
        val gridLayoutManager = layoutManager as? StaggeredGridLayoutManager

        if (gridLayoutManager != null && gridLayoutManager.spanCount != numRows) {
            gridLayoutManager.spanCount = numRows
        }
    }
}
