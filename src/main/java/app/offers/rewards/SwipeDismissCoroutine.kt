/*
 * Waits 200 ms, then animates the list by offsetX pixels along its scroll axis;
 * PortalSwipeDragListener passes its computed scroll offset here.
 */
package app.offers.rewards

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SwipeDismissCoroutine(
    private val drawerState: LazyListState,
    private val offsetX: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        drawerState.animateScrollBy(offsetX)
    }
}
