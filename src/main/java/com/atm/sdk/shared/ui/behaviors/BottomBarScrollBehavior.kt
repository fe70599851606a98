/*
 * Slides a LinearLayout inside a CoordinatorLayout off-screen and back as content scrolls
 * vertically. Each layout pass stores in hiddenOffset how far the bar must move to leave the
 * screen. onStartNestedScroll accepts only vertical scrolls, and onNestedScroll picks a direction
 * from the sign of the consumed vertical distance. It then animates translationY to hiddenOffset
 * or back to zero.
 */
package com.atm.sdk.shared.ui.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

// Used to hide the bottom navigation bar
// when we scroll down and bring it back when we scroll up again
class BottomBarScrollBehavior(
    context: Context? = null, attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<LinearLayout>(context, attrs) {

    private var hiddenOffset = 0

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: LinearLayout,
        layoutDirection: Int
    ): Boolean {
        val childHeight = child.height
        val marginLayoutParams = child.layoutParams as? ViewGroup.MarginLayoutParams
        // The bottom margin is added so the bar clears the screen fully; a 56 px bar with an 8 px
        // margin gives 64.
        hiddenOffset = childHeight + (marginLayoutParams?.bottomMargin ?: 0)
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: LinearLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Because this is an equality test, a scroll that reports both axes is not tracked.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: LinearLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // A consumed distance of zero leaves the bar where it is.
        if (dyConsumed > 0) {
            hideBottomBar(child)
        } else if (dyConsumed < 0) {
            showBottomBar(child)
        }
    }

    private fun hideBottomBar(view: View) {
        view.clearAnimation()
        view.animate().translationY(hiddenOffset.toFloat()).setDuration(200)
    }

    private fun showBottomBar(view: View) {
        view.clearAnimation()
        view.animate().translationY(0f).setDuration(200)
    }
}
