package app.wallet.screens

import androidx.compose.runtime.MutableState
import app.observers.SortField

/**
 * Action to expand dropdown menu.
 *
 * @param expanded State holder for dropdown expansion
 * @param onSelect Callback to notify parent of selection
 * @param selected State holder for currently selected option
 */
internal class ShowDropdownAction(
    private val expanded: MutableState<Boolean>,
    private val onSelect: (SortField) -> Unit,
    private val selected: MutableState<SortField>
) : () -> Unit {

    override fun invoke() {
        // Opening the menu also sends the current selection to onSelect, before any option is
        // picked.
        expanded.value = true
        onSelect(selected.value)
    }
}
