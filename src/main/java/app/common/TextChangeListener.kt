package app.common

/**
 * Told of each change to an input's text, with the span that changed (as TextWatcher.onTextChanged).
 */
interface TextChangeListener {
    fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int)
}
