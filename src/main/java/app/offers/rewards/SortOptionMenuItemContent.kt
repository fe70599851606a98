package app.offers.rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Composable content of a `DropdownMenuItem` showing the label of a sort option.
 */
class SortOptionMenuItemContent(private val option: ListFilterState) {

    /**
     * Renders the option's label as text.
     */
    @Composable
    fun renderSortOption(scope: RowScope) {
        // Uses the same filterLabel as the buttons, so the menu text matches the button text.
        Text(text = option.filterLabel())
    }
}
