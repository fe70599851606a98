package app.offers.rewards

import androidx.compose.runtime.MutableState

/**
 * Sets the flag to true.
 */
class ShowFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Only opens the flag; closing is left to other actions, such as sort selection.
        flag.value = true
    }
}
