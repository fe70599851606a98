package app.offers.rewards

import androidx.compose.runtime.MutableState

/**
 * Callback invoked when a sort option is selected: updates sort index, closes menu, and notifies listener.
 */
class SelectSortOptionAction(
    private val sortIndex: MutableState<Int>,
    private val index: Int,
    private val showMenu: MutableState<Boolean>,
    private val selected: MutableState<ListFilterState>,
    private val option: ListFilterState,
    private val onSelect: (ListFilterState) -> Unit
) : () -> Unit {

    override fun invoke() {
        // index must be option's position in the list the button label reads from.
        sortIndex.value = index
        showMenu.value = false
        selected.value = option
        // State is updated before onSelect, so the listener sees the new selection.
        onSelect(option)
    }
}
