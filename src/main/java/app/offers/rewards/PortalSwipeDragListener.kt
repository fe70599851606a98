/*
 * Passes tutorial spotlight positions on to TutorialManager while their y lies within 0 to
 * dismissThreshold inclusive. swipeDismissed is shared state: the first out-of-range position sets
 * it, and every later position is ignored while it stays true.
 */
package app.offers.rewards

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.tutorial.tooltip.SpotlightPosition
import app.offers.tutorial.TutorialManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Publishes the spotlight position; when the target lies outside the visible range,
 * scrolls the list once and publishes the position shifted by the scrolled amount.
 */
internal class PortalSwipeDragListener(
    private val swipeDismissed: MutableState<Boolean>,
    private val dismissThreshold: Int,
    private val scope: CoroutineScope,
    private val drawerState: LazyListState
) : (SpotlightPosition) -> Unit {
    override fun invoke(
        position: SpotlightPosition
    ) {
        if (!swipeDismissed.value) {
            val positionY = position.offset.y
            if (!(positionY < 0.0f) && !(positionY > dismissThreshold)) {
                TutorialManager.spotlightPosition.value = position
            } else {
                swipeDismissed.value = true
                // dismissThreshold / 2 uses integer division. For example, threshold 1000, y 1200
                // and height 80 give 1200 > 500, so targetOffset is 180, scrollOffset is 380 and
                // the published y becomes 820.
                val targetOffset = (if (positionY <= dismissThreshold / 2) -position.height else position.height) + 100
                val scrollOffset = positionY - dismissThreshold + targetOffset
                scope.launch(block = SwipeDismissCoroutine(drawerState, scrollOffset))

                // The shift is published at once, although the scroll starts only after
                // SwipeDismissCoroutine's 200 ms delay; bounds.y is truncated to an Int.
                val updatedPosition = position.copy(
                    position.offsetX,
                    position.offsetY - scrollOffset,
                    position.parentOffsetX,
                    position.parentOffsetY - scrollOffset,
                    position.bounds.copy(position.bounds.x, (position.bounds.y - scrollOffset).toInt())
                )

                TutorialManager.spotlightPosition.value = updatedPosition
            }
        }
    }
}
