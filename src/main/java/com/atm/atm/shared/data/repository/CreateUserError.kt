/*
 * Sealed Exception types for account-creation failures; the subclasses differ only by type, and
 * each carries a caller-supplied message.
 */
package com.atm.atm.shared.data.repository

sealed class CreateUserError(
    override val message: String
) : Exception() {
    class EmailTakenError(message: String) : CreateUserError(message)
    class PasswordError(message: String) : CreateUserError(message)
    class PhoneTakenError(message: String) : CreateUserError(message)
    class PhoneError(message: String) : CreateUserError(message)
    class EmailError(message: String) : CreateUserError(message)
}
