/*
 * Slides a LinearLayout bar off the bottom edge while content scrolls down and brings it back when
 * content scrolls up. onLayoutChild recomputes the hide distance after every layout pass, and
 * onNestedScroll picks hide or show from the sign of the consumed vertical scroll. Both moves
 * animate translationY over 200 ms.
 */
package com.atm.atm.features.dashboard.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class BottomBarScrollBehavior(context: Context? = null, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<LinearLayout>(context, attrs) {

    // Distance the bar moves down to hide: its height plus its bottom margin
    private var hiddenOffset = 0

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: LinearLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Accepting only the vertical axis means purely horizontal scrolls never reach
        // onNestedScroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: LinearLayout, layoutDirection: Int): Boolean {
        // The parent lays the child out first so its height is final before the offset is read,
        // e.g. height 56 plus bottom margin 8 gives 64.
        parent.onLayoutChild(child, layoutDirection)
        hiddenOffset = child.height + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        return true
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: LinearLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {

        when {
            // A zero dyConsumed matches neither branch, so the bar stays where it is.
            dyConsumed > 0 -> hide(child)
            dyConsumed < 0 -> show(child)
        }
    }

    private fun hide(target: View) {
        target.clearAnimation()
        target.animate().run {
            // Starting a new translationY animation replaces one still running on the same view,
            // so quick direction changes reverse smoothly.
            translationY(hiddenOffset.toFloat())
            duration = 200L
        }
    }

    private fun show(target: View) {
        target.clearAnimation()
        target.animate().run {
            translationY(0f)
            duration = 200L
        }
    }
}
