package state

/**
 * Told when all digits of a verification code have been entered.
 */
interface CodeEntryListener {
    fun onCodeEntryCompleted()
}
