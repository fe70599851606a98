package compose.molecule

import selectionbuttons.TextInputView

// Passes the current text on only when the view holds valid input.
internal class SubmitCallback(
    private val view: TextInputView,
    private val onDone: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val text = view.text
        // A null text never reaches onDone, and validate() must also pass.
        text ?: return
        if (view.text != null && view.validate()) {
            onDone(text)
        }
    }
}
