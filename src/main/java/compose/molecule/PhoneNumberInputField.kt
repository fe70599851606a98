/*
 * Hosts a PhoneNumberInputViewV2 whose text is driven one way from the `text` state, in the
 * factory and again on each update. A non-null `textAfter` is shown as an error wrapped in an
 * Exception, and null clears it. No listener writes typing back into `text`.
 */
package compose.molecule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.stock.ui.InfoModalListener
import com.atm.atm.features.registration.views.PhoneNumberInputViewV2

@Composable
fun PhoneNumberInputField(
    modifier: Modifier = Modifier,
    text: MutableState<String?> = mutableStateOf(null),
    textAfter: MutableState<String?> = mutableStateOf(null),
    callback: InfoModalListener? = null,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            PhoneNumberInputViewV2(context).apply {
                setText(text.value)
                // The listener is attached only when the view is created, so a different callback
                // passed on a later recomposition is not picked up.
                callback?.let { setCallbackListener(it) }
            }
        },
        update = {
            if (it.getText() != text.value) {
                it.setText(text.value)
            }
            textAfter.value?.let { errorMessage ->
                it.showError(error = Exception(errorMessage))
            } ?: run { it.clearError() }
        },
    )
}
