package callbacks

/**
 * Told by TransferAmountInputView, after each edit, whether the typed amount lies within the
 * limits and the balance (the withdraw screen enables its button on a valid amount).
 */
interface TransferAmountCallback {
    fun onValidAmount()

    fun onInvalidAmount()
}
