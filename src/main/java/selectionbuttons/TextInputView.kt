/*
 * Builds its two children in code: an EditText above an error TextView that starts hidden, stacked
 * vertically in that order. Callers read and set the value through text and setText. They hook the
 * keyboard's done key and each edit through the two listener setters, and call showError to reveal
 * or hide the message line.
 */
package selectionbuttons

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.common.TextChangeListener

/**
 * A text input with an error line under it: done on the keyboard reports to the done listener,
 * each edit to the text change listeners.
 */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val input = EditText(context).apply {
        // The keyboard offers digits and a decimal point, on one line, with done as its action
        // key.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        imeOptions = EditorInfo.IME_ACTION_DONE
        setSingleLine()
    }

    private val errorText = TextView(context).apply { visibility = GONE }

    init {
        orientation = VERTICAL
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val text: String?
        get() = input.text?.toString()

    fun setText(text: String?) = input.setText(text)

    fun setOnDoneListener(callback: () -> Unit) {
        // This replaces any earlier done listener. Returning true only for done leaves every other
        // action to the default handling.
        input.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) callback() }
        }
    }

    fun addTextChangedListener(listener: TextChangeListener) {
        // Each call adds one more watcher, and only onTextChanged reaches the listener.
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                listener.onTextChanged(s, start, before, count)
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Shows error under the input when showError and error has text, else hides the error line.
     */
    fun showError(showError: Boolean, error: String) {
        errorText.text = error
        errorText.visibility = if (showError && error.isNotEmpty()) VISIBLE else GONE
    }

    /**
     * This passes any non-blank text, such as "0" or "x" set through setText, and fails on null,
     * "" or "  ". It does not check that the text is a number.
     */
    fun validate(): Boolean = !text.isNullOrBlank()
}
