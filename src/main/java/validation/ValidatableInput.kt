package validation

/**
 * An input view that checks its own value and shows an error. Views name their error display
 * showError, onError or setError; a call through this type reaches whichever one the view has.
 */
interface ValidatableInput {
    fun validate(): Boolean

    fun showError(error: Exception) = onError(error)

    fun onError(error: Exception) = setError(error)

    fun setError(exception: Exception) {}

    fun setText(text: String?) {}
}
