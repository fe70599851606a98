package app.offers.rewards

import androidx.compose.runtime.MutableState

/**
 * Reads the flag's current value without changing it.
 */
class ReadFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Reading the state leaves its value unchanged.
        flag.value
    }
}
