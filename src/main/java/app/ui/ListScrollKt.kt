package app.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * True while the list's last item is on screen.
 */
fun LazyListState.isScrolledToEnd(): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
