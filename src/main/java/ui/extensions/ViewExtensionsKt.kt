/*
 * Kotlin extension helpers for Android views that cover link handling, padding and margins, text
 * colors by resource, an endless spin animation, state list animators and an IME Done action.
 * applyWindowInsetListener stores the view's system window insets in the shared LayoutConfig
 * object. setTopMarginDp and setPaddingTopDp later add LayoutConfig.screenWidth to their argument,
 * so their results depend on an insets pass having run first.
 */
package ui.extensions

import android.animation.AnimatorInflater
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AnimatorRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.config2.LayoutConfig
import com.robinhood.ticker.TickerView

/**
 * When linksClickable is false, any movement method already
 * set is left unchanged.
 */
fun TextView.enableLinkMovement() {
    val m = movementMethod

    // Only set a link movement method if links are clickable and
    // no link movement method is set yet
    val shouldMakeClickable =
        (m == null || m !is LinkMovementMethod) && linksClickable

    // When links are clickable and no link movement method is set, the shared LinkMovementMethod
    // instance is installed so that taps on link spans are handled.
    if (shouldMakeClickable) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

fun View.setTopMarginDp(topMarginDp: Int) {
    // The cast throws ClassCastException unless the view's parent gives it FrameLayout params.
    // Assigning layoutParams back requests a new layout.
    val params = layoutParams as FrameLayout.LayoutParams
    // For example, a top inset of 63 stored by applyInsetMargins and a topMarginDp of 8 give a
    // margin of 71.
    params.topMargin = LayoutConfig.screenWidth + topMarginDp
    layoutParams = params
}

fun TextView.setTextColorStateRes(@ColorRes resource: Int) {
    val context = context
    if (context?.equals(null) == true) return

    setTextColor(this.context.resources.getColorStateList(resource, this.context.theme))
}

fun EditText.setOnDoneAction(onDoneCallback: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    maxLines = 1
    setOnEditorActionListener { v, actionId, _ ->
        onEditorActionDone(onDoneCallback, v, actionId)
    }
}

private fun onEditorActionDone(callback: () -> Unit, v: TextView, actionId: Int): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        callback.invoke()
    }
    // Returning false leaves the action unconsumed, so the editor's default Done handling still
    // runs after the callback.
    return false
}

fun View.setPaddingAll(
    paddingStart: Int, paddingTop: Int,
    paddingEnd: Int, paddingBottom: Int
) = setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

/**
 * The defaults read the current padding, so setPaddingOrDefault(paddingTop = 8) changes only the
 * top and keeps the other three sides.
 */
fun View.setPaddingOrDefault(
    paddingStart: Int = this.paddingStart, paddingTop: Int = this.paddingTop,
    paddingEnd: Int = this.paddingEnd, paddingBottom: Int = this.paddingBottom
) = setPaddingAll(paddingStart, paddingTop, paddingEnd, paddingBottom)

fun View?.startSpinning() {
    this ?: return

    // Pivots at half the view's own width and height rotate it about its center, one full turn
    // every 700 ms, repeating until the animation is cleared.
    with(RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                         Animation.RELATIVE_TO_SELF, 0.5f)) {
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
        duration = 700
        startAnimation(this)
    }
}

fun View?.setStateListAnimatorRes(@AnimatorRes resId: Int?) {
    this ?: return

    // A null resource id removes any state list animator instead of loading one.
    if (resId == null) {
        stateListAnimator = null
    } else {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, resId)
    }
}

fun setTextColorForAll(@ColorRes color: Int, vararg textViews: TextView) {
    if (textViews.isEmpty()) return

    for (view in textViews) {
        view.setTextColorRes(color)
    }
}

fun TextView?.setTextColorRes(@ColorRes color: Int) {
    this ?: return

    val context = context
    if (context?.equals(null) == true) return

    setTextColor(ContextCompat.getColor(this.context, color))
}

fun TickerView?.setTickerTextColorRes(@ColorRes color: Int) {
    this ?: return

    val context = context
    if (context?.equals(null) == true) return

    setTextColor(ContextCompat.getColor(this.context, color))
}

private fun applyInsetMargins(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Each inset goes to a LayoutConfig field by position: left, top, right and bottom into
    // screenHeight, screenWidth, padding and density.
    LayoutConfig.screenHeight = insets.systemWindowInsetLeft
    LayoutConfig.screenWidth = insets.systemWindowInsetTop
    LayoutConfig.padding = insets.systemWindowInsetRight
    LayoutConfig.density = insets.systemWindowInsetBottom

    // The insets are returned unconsumed, so child views still receive them.
    return insets
}

fun View.setPaddingTopDp(paddingTopDp: Int = 0) {
    setPaddingOrDefault(paddingTop = LayoutConfig.screenWidth + paddingTopDp)
}

fun View.setEnabledState(isEnabled: Boolean) {
    setEnabled(isEnabled)
}

fun View.applyWindowInsetListener() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> applyInsetMargins(v, insets) }
}

/**
 * Null yields the default. For example, null.valueOrDefault(3) is 3 and 5.valueOrDefault(3) is 5.
 */
fun Int?.valueOrDefault(default: Int) = this ?: default
