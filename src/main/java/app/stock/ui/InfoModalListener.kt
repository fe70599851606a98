package app.stock.ui

/**
 * Host of a phone number input: told when the info icon is tapped, when the digits change and when
 * the number is submitted with the keyboard's done key.
 */
interface InfoModalListener {
    fun onInfoIconClick() {}

    fun onDigitsChanged(digits: String) {}

    fun onSubmit() {}
}
