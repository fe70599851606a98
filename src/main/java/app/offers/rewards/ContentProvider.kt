package app.offers.rewards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Content drawn into a column, such as the tutorial's tooltip.
 */
internal interface ContentProvider {
    @Composable
    fun ColumnScope.renderContent()
}
