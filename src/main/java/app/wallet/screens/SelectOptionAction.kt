package app.wallet.screens

import androidx.compose.runtime.MutableState
import app.observers.SortField

/**
 * Action to select an option and close dropdown.
 *
 * @param index State holder for selected option index
 * @param position Index of this option
 * @param expanded State holder for dropdown expansion
 * @param selected State holder for currently selected option
 * @param option The option this action selects
 * @param onSelect Callback to notify parent of selection
 */
internal class SelectOptionAction(
    private val index: MutableState<Int>,
    private val position: Int,
    private val expanded: MutableState<Boolean>,
    private val selected: MutableState<SortField>,
    private val option: SortField,
    private val onSelect: (SortField) -> Unit
) : () -> Unit {

    /**
     * The index, the expansion flag and the selection are all updated before onSelect runs. The
     * parent callback therefore sees the menu already closed and the new option stored.
     */
    override fun invoke() {
        index.value = position
        expanded.value = false
        selected.value = option
        onSelect(option)
    }
}
