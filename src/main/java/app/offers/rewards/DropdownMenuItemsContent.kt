/*
 * Renders one dropdown entry per rewards category, giving each entry a SelectSortOptionAction as
 * its click handler, built from the shared selection and expansion states plus that entry's index
 * and category.
 */
package app.offers.rewards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DropdownMenuItemsContent(
    private val items: List<RewardsCategory>,
    private val selectedIndex: MutableState<Int>,
    private val expanded: MutableState<Boolean>,
    private val selectedFilter: MutableState<RewardsCategory>,
    private val onSelect: (RewardsCategory) -> Unit
) {
    @Composable
    fun renderItems(scope: ColumnScope) {

        // Entries follow the order of items, so each index passed on matches the position of its
        // category in that list.
        items.forEachIndexed { index, item ->
            DropdownMenuItem(
                onClick = remember(selectedIndex, index, expanded, selectedFilter, item, onSelect) {
                    SelectSortOptionAction(
                        selectedIndex,
                        index,
                        expanded,
                        selectedFilter,
                        item,
                        onSelect
                    )
                },
                content = { SortOptionMenuItemContent(item) }
            )
        }
    }
}
