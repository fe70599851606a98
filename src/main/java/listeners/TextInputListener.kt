package listeners

/**
 * Told by the option, checkbox and text inputs of a form when their value changes. Listeners name
 * the change onOptionSelected or onInputChanged; an onItemChecked call reaches whichever one the
 * listener has.
 */
interface TextInputListener {
    fun onItemChecked(isChecked: Boolean, id: Int) {
        onOptionSelected(isChecked, id)
        onInputChanged(isChecked, id)
    }

    fun onOptionSelected(isSelected: Boolean, optionId: Int) {}

    fun onInputChanged(isValid: Boolean, inputViewId: Int) {}

    fun onTextEntered(params: String?) {}
}
