package app.insets

/**
 Return at least a minimum amount based on the values of the minimum value.
 */
fun Insets.coerceAtLeast(minimumValue: Insets): Insets =
    takeIf {
        // Returns the receiver itself when every side already meets the minimum, so no new object
        // is made.
        left >= minimumValue.left && top >= minimumValue.top && right >= minimumValue.right && bottom >= minimumValue.bottom
    } ?: MutableInsets(
        left = left.coerceAtLeast(minimumValue.left),
        top = top.coerceAtLeast(minimumValue.top),
        right = right.coerceAtLeast(minimumValue.right),
        bottom = bottom.coerceAtLeast(minimumValue.bottom)
    )

/**
 * Overwrites all four sides of the receiver in place.
 */
fun MutableInsets.applyInsets(insets: androidx.core.graphics.Insets) {
    left = insets.left
    top = insets.top
    right = insets.right
    bottom = insets.bottom
}
