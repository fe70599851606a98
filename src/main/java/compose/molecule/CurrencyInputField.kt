/*
 * Wraps a TextInputView in Compose and keeps its text in step with the `text` state in both
 * directions. The factory builds the view once, seeds it from `text`, and attaches SubmitCallback
 * for the done action and TextWatcherAdapter, which copies typing back into `text` and clears
 * `textAfter`. On each recomposition, `update` pushes `text` into the view and shows `textAfter`
 * as the error whenever it is non-null.
 */
package compose.molecule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import selectionbuttons.TextInputView

@Composable
fun CurrencyInputField(
    modifier: Modifier = Modifier,
    text: MutableState<String?> = mutableStateOf(null),
    textAfter: MutableState<String?> = mutableStateOf(null),
    onDone: (String) -> Unit = {},
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val view = TextInputView(context)
            view.setText(text.value)
            view.setOnDoneListener(
                callback = SubmitCallback(
                    view = view,
                    onDone = onDone
                )
            )
            view.addTextChangedListener(
                listener = TextWatcherAdapter(
                    textAfter = textAfter,
                    text = text
                )
            )
            view
        },
        update = { view ->
            if (view.text != text.value) {
                // The comparison skips rewriting text the view already shows, such as text that
                // reached the state from the view's own typing.
                view.setText(text.value)
            }
            view.showError(
                showError = textAfter.value != null,
                error = textAfter.value ?: ""
            )
        }
    )
}
