/*
 * Nested-scroll observer that turns vertical scrolling into a collapse offset held within 0 to
 * maxOffset, plus a matching visible fraction from 1 down to 0.
 */
package app.offers.rewards

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ScrollCollapseConnection(
    private val offset: MutableState<Float>,
    private val maxOffset: Float,
    private val fraction: MutableState<Float>,
) : NestedScrollConnection {

    // Tracks the scrolled distance to derive the visible fraction; consumes no scroll itself.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Upward scroll has negative y, so negating it grows the offset: with maxOffset 200 and
        // offset 50, y of -30 gives offset 80 and fraction 0.6.
        val delta = available.y * -1
        offset.value += delta
        // Clamping keeps the fraction within 0 to 1; offset 190 plus 30 stops at 200, giving
        // fraction 0.
        offset.value = offset.value.coerceIn(0f, maxOffset)
        fraction.value = 1f - (offset.value / maxOffset)
        return Offset.Zero
    }
}
