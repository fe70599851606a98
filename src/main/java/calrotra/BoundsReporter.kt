/*
 * Turns a layout's root-relative position and size into a spotlight rectangle and stores it, with
 * a window offset, as tutorial step metadata under the fixed key `id_account_strength`; each call
 * replaces the stored rectangle with the latest layout.
 */
package calrotra

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset
import app.tutorial.tooltip.SpotlightPosition
import app.tutorial2.TutorialManager

/**
 * Reports the composable's bounds in the root, together with its window position when attached,
 * to [TutorialManager] for `id_account_strength`.
 */
internal val BoundsReporter: (LayoutCoordinates) -> Unit = { it: LayoutCoordinates ->
    val size = it.size
    val w = size.width
    val h = size.height

    val offset = it.positionInRoot()
    val x1 = offset.x
    val y1 = offset.y
    val x2 = x1 + w
    val y2 = y1 + h

    val (windowX, windowY) = if (it.isAttached) {
        val windowOffset = it.positionInWindow()
        // Window coordinates are truncated toward zero to fit IntOffset, so 12.7 becomes 12, while
        // the root-space rectangle keeps its float values.
        windowOffset.x.toInt() to windowOffset.y.toInt()
    } else {
        // A detached layout gets a zero window offset instead of a positionInWindow query; its
        // root-space rectangle is still computed and stored.
        0 to 0
    }
    TutorialManager.putStepMetadata(
        "id_account_strength",
        SpotlightPosition(
            x1,
            y1,
            x2,
            y2,
            IntOffset(windowX, windowY)
        )
    )
}
