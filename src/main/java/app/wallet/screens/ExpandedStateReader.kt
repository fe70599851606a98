package app.wallet.screens

import androidx.compose.runtime.MutableState

/**
 * Action that only reads the expanded state without changing it.
 *
 * @param expanded State holder for dropdown expansion
 */
internal class ExpandedStateReader(
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // This only reads expanded. The menu stays open or closed as it was.
        expanded.value
    }
}
