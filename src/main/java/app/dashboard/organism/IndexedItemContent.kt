package app.dashboard.organism

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The content of one item of a lazy row, drawn for the item at [index].
 */
interface IndexedItemContent {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int)
}
