/*
 * Copies each text change from the view into the `text` state and clears `textAfter`, so a shown
 * error goes away once the user types.
 */
package compose.molecule

import androidx.compose.runtime.MutableState
import app.common.TextChangeListener

internal class TextWatcherAdapter(
    private val textAfter: MutableState<String?>,
    private val text: MutableState<String?>,
) : TextChangeListener {

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // A null change is ignored and leaves both states as they were.
        text ?: return
        textAfter.value = null
        if (this.text.value != text.toString()) {
            this.text.value = text.toString()
        }
    }
}
