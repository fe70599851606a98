package app.offers.compose

import androidx.compose.ui.unit.dp

/**
 * The spacing and size steps the offer cards' placeholders are laid out on.
 */
object DesignRule {
    val xxxSmallSize = 4.dp
    val xxSmallSize = 8.dp
    val smallSize = 16.dp
    val xLargeSize = 48.dp
    val xxxLargeSize = 96.dp
}
