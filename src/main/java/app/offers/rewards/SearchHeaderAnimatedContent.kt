package app.offers.rewards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import listeners.HeaderBarListener

/**
 * Composable content that shows the search header bar inside an AnimatedVisibility.
 */
class SearchHeaderAnimatedContent(private val headerBarListener: HeaderBarListener?) {

    /**
     * Hosts a `SearchHeaderBar` view through AndroidView.
     */
    @Composable
    fun drawContent(scope: AnimatedVisibilityScope) {
        // The factory runs once when the view is created, and update does nothing. A later
        // headerBarListener is not applied to an existing bar.
        AndroidView(
            factory = SearchHeaderBarFactory(headerBarListener),
            update = NoOpHeaderBarUpdate
        )
    }
}
