package app.offers.rewards

import androidx.compose.runtime.MutableState

/**
 * Sets the flag and forwards the currently selected filter to the listener.
 */
class SetFlagAndNotifyAction(
    private val flag: MutableState<Boolean>,
    private val onChange: (ListFilterState) -> Unit,
    private val selected: MutableState<ListFilterState>
) : () -> Unit {

    override fun invoke() {
        // The flag is set before the listener runs and is never reset here.
        flag.value = true
        // Reads selected on each call, not when the action was built.
        onChange(selected.value)
    }
}
