/*
 * Immutable holder for a typeface, an intrinsic style flag, a size and a color.
 */
package app.typography

import android.graphics.Typeface

class TextStyle(
    font: Typeface?,
    textIntrinsicStyle: Int,
    size: Float,
    color: Int
) {
    val font: Typeface? = font
    val textIntrinsicStyle: Int = textIntrinsicStyle
    val size: Float = size
    val color: Int = color
}
