/*
 * Small view helpers: dp-to-pixel conversion through the display metrics, visibility toggles and a
 * text appearance wrapper.
 */
package app.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes

/**
 * With a display density of 2.0, 8f becomes 16f pixels. toPixelsInt truncates that result toward
 * zero.
 */
fun Float.toPixels(resources: Resources) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this, resources.displayMetrics
)
/**
 *  Converts dp to pixels
 */
fun Float.toPixelsInt(resources: Resources) = toPixels(resources).toInt()
fun View.setVisibleOrInvisible(visible: Boolean) { this.visibility = when(visible) {
    true -> View.VISIBLE
    false -> View.INVISIBLE
} }

fun View?.setVisibleOrGone(visible: Boolean) {
    this?.visibility = when(visible) {
        true -> View.VISIBLE
        else -> View.GONE
    }
}

/**
 * Exposes the null-tolerant extension to Java as a plain static call; a null view is ignored.
 */
@JvmName("setViewVisibleOrGone")
fun setVisibleOrGone(view: View?, visible: Boolean) = view.setVisibleOrGone(visible)

fun TextView.applyTextAppearance(@StyleRes appearance: Int) {
    setTextAppearance(appearance)
}
