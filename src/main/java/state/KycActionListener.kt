package state

/**
 * Told by the question and KYC input views when the user acts on them; a listener overrides the
 * callbacks it needs, the others do nothing.
 */
interface KycActionListener {
    fun onItemInteracted() {}

    fun onInputChanged() {}

    fun onValueChanged(value: String?) {}

    fun onValueSelected(value: String?) {}

    fun onActionComplete() {}
}
