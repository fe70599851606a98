package app.wallet.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.observers.SortField

/**
 * Dropdown menu items content.
 *
 * Creates a dropdown menu item for each sort option. Selecting an item stores its
 * index and value, closes the dropdown and notifies the parent.
 *
 * @param options List of available sort options
 * @param index State holder for selected option index
 * @param expanded State holder for dropdown expansion
 * @param selected State holder for currently selected option
 * @param onSelect Callback to notify parent of selection
 */
internal class DropdownMenuContent(
    private val options: List<SortField>,
    private val index: MutableState<Int>,
    private val expanded: MutableState<Boolean>,
    private val selected: MutableState<SortField>,
    private val onSelect: (SortField) -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // One item is built per option, in list order. Each item's list position is what gets
        // stored into index on selection. An empty options list gives an empty menu.
        options.forEachIndexed { position, option ->
            val onClick = remember(index, position, expanded, selected, option, onSelect) {
                SelectOptionAction(index, position, expanded, selected, option, onSelect)
            }
            DropdownMenuItem(
                onClick = onClick
            ) {
                // The label is invoked with the item's RowScope receiver.
                DropdownItemLabel(option)(this)
            }
        }
    }
}
