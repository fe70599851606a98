package app.util

import android.content.res.Resources
import android.widget.TextView
import androidx.annotation.StyleRes

// The call forms the list delegates use for the view helpers of ViewUtilsKt.kt: dp values given as Int, and the
// helpers called as plain functions with the view or value as first argument.
fun Int.toPixelsInt(resources: Resources) = toFloat().toPixelsInt(resources)

fun toPixels(value: Float, resources: Resources) = value.toPixels(resources)

fun toPixelsInt(value: Float, resources: Resources) = value.toPixelsInt(resources)

fun applyTextAppearance(textView: TextView, @StyleRes appearance: Int) = textView.applyTextAppearance(appearance)
