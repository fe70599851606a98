package app.util

import androidx.compose.ui.graphics.Color

/**
 * This "#RRGGBB" or "#AARRGGBB" text as a colour, or [default] when it is no colour.
 */
fun String.toComposeColor(default: Color): Color =
    try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e: IllegalArgumentException) {
        default
    }

/**
 * This "#RRGGBB" or "#AARRGGBB" text as a colour, or null when it is no colour.
 */
fun String.parseColor(): Color? =
    try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e: IllegalArgumentException) {
        null
    }
