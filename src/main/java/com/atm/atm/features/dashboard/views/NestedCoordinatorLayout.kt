/*
 * Lets a CoordinatorLayout sit inside another nested-scrolling parent. It receives nested scroll
 * and fling events from its scrolling children as usual, then relays them outward through a
 * NestedScrollingChildHelper so the outer parent sees them too. Most parent callbacks run the
 * CoordinatorLayout handling first and the matching helper dispatch second; the seven-argument
 * onNestedScroll is the exception and dispatches first. Consumed amounts, fling results and start
 * results are combined from both sides. Both the typed overloads and the older untyped ones are
 * handled, and nothing is relayed unless the helper has nested scrolling enabled.
 */
package com.atm.atm.features.dashboard.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingChild
import com.appboy.R

class NestedCoordinatorLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  @SuppressLint("PrivateResource") defStyleAttr: Int = R.attr.coordinatorLayoutStyle
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild {

  /**
   * Declared before the init block, so it already exists when init calls the overridden
   * setNestedScrollingEnabled, which writes into it.
   */
  private val childScrollHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

  init {
    // Goes to the helper. While the helper is disabled, its start and dispatch calls do nothing
    // and return false, so the outer parent would see none of the relayed scrolling.
    isNestedScrollingEnabled = true
  }

  override fun onStopNestedScroll(target: View, type: Int) {
    super.onStopNestedScroll(target, type)
    // Ends this view's own nested scroll with the outer parent for the same input type, pairing
    // the start made in onStartNestedScroll.
    stopNestedScrollForType(type)
  }

  override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
    // Separate arrays keep the two consumers from overwriting each other. Both receive the full dx
    // and dy, and the reported amount is their sum. For dy = 30, with behaviors taking 10 and the
    // outer parent 15, consumed[1] becomes 25.
    val superConsumed = intArrayOf(0, 0)
    super.onNestedPreScroll(target, dx, dy, superConsumed, type)
    val thisConsumed = intArrayOf(0, 0)
    dispatchNestedPreScrollForType(dx, dy, thisConsumed, null, type)
    consumed[0] = superConsumed[0] + thisConsumed[0]
    consumed[1] = superConsumed[1] + thisConsumed[1]
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    type: Int,
    consumed: IntArray
  ) {
    // Here the outer parent is told before the behaviors run, the reverse order of the
    // six-argument overload.
    dispatchNestedScrollForType(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    type: Int
  ) {
    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    dispatchNestedScrollForType(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
  }

  override fun onNestedFling(
    target: View,
    velocityX: Float,
    velocityY: Float,
    consumed: Boolean
  ): Boolean {
    // Both sides are asked before the results are combined, so the outer parent sees the fling
    // even when the behaviors already consumed it.
    val superConsumed = super.onNestedFling(target, velocityX, velocityY, consumed)
    val childConsumed = dispatchNestedFling(velocityX, velocityY, consumed)
    return childConsumed || superConsumed
  }

  override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
    val superConsumed = super.onNestedPreFling(target, velocityX, velocityY)
    val child = dispatchNestedPreFling(velocityX, velocityY)
    return child || superConsumed
  }

  override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
    val superConsumed = intArrayOf(0, 0)
    super.onNestedPreScroll(target, dx, dy, superConsumed)
    val thisConsumed = intArrayOf(0, 0)
    dispatchNestedPreScroll(dx, dy, thisConsumed, null)
    consumed[0] = superConsumed[0] + thisConsumed[0]
    consumed[1] = superConsumed[1] + thisConsumed[1]
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int
  ) {
    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
  }

  override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
    val superStarted = super.onStartNestedScroll(child, target, axes)
    // Starting outward is attempted even when super declines. Returning true if either side
    // accepts keeps this view receiving the child's scroll events whenever the outer parent wants
    // them.
    val childStarted = startNestedScroll(axes)
    return childStarted || superStarted
  }

  override fun onStopNestedScroll(target: View) {
    super.onStopNestedScroll(target)
    stopNestedScroll()
  }

  override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
    val superStarted = super.onStartNestedScroll(child, target, axes, type)
    val childStarted = startNestedScrollForType(axes, type)
    return childStarted || superStarted
  }

  /**
   * Typed counterparts of the NestedScrollingChild calls. They pass the input type to the helper,
   * so touch and non-touch scrolls are tracked separately.
   */
  fun dispatchNestedPreScrollForType(
    dx: Int,
    dy: Int,
    consumed: IntArray?,
    offsetInWindow: IntArray?,
    type: Int
  ): Boolean {
    return childScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
  }

  fun dispatchNestedScrollForType(
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    offsetInWindow: IntArray?,
    type: Int
  ): Boolean {
    return childScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
      offsetInWindow, type)
  }

  fun startNestedScrollForType(axes: Int, type: Int): Boolean {
    return childScrollHelper.startNestedScroll(axes, type)
  }

  fun stopNestedScrollForType(type: Int) {
    childScrollHelper.stopNestedScroll(type)
  }

  override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    return childScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
    return childScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
  }

  override fun dispatchNestedPreScroll(
    dx: Int,
    dy: Int,
    consumed: IntArray?,
    offsetInWindow: IntArray?
  ): Boolean {
    return childScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
  }

  override fun dispatchNestedScroll(
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    offsetInWindow: IntArray?
  ): Boolean {
    return childScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
      offsetInWindow)
  }

  /**
   * These overrides replace View's built-in nested-scrolling-child state with the helper's. Every
   * start, stop, dispatch and enabled query above therefore goes through the same object.
   */
  override fun hasNestedScrollingParent(): Boolean {
    return childScrollHelper.hasNestedScrollingParent()
  }

  override fun isNestedScrollingEnabled(): Boolean {
    return childScrollHelper.isNestedScrollingEnabled
  }

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    childScrollHelper.isNestedScrollingEnabled = enabled
  }

  override fun startNestedScroll(axes: Int): Boolean {
    return childScrollHelper.startNestedScroll(axes)
  }

  override fun stopNestedScroll() {
    childScrollHelper.stopNestedScroll()
  }
}
