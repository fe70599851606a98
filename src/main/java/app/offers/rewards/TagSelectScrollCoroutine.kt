/*
 * Jumps the list to its first item without animation, as launched after a tutorial tag is
 * selected.
 */
package app.offers.rewards

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class TagSelectScrollCoroutine(
    private val scrollState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.scrollToItem(0)
    }
}
