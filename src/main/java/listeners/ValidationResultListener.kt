package listeners

/**
 * Told by an input whether its value is valid after each change. Inputs report onValid and
 * onInvalid; listeners name them onValidationPassed and onValidationFailed.
 */
interface ValidationResultListener {
    fun onValid() = onValidationPassed()

    fun onInvalid() = onValidationFailed()

    fun onValidationPassed() {}

    fun onValidationFailed() {}
}
