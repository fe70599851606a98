/*
 * Sealed Exception types for sign-in failures, each with a caller-supplied message; only the
 * incorrect-password case also keeps the entered password, which may be null.
 */
package com.atm.atm.shared.data.repository

sealed class SignInUserException(
    override val message: String
) : Exception() {
    class PasswordException(message: String) : SignInUserException(message)
    class EmailException(message: String) : SignInUserException(message)
    class PasswordRequiredException(message: String) : SignInUserException(message)
    class PasswordIncorrectException(message: String, val password: String?) : SignInUserException(message)
    class SignInFailedException(message: String) : SignInUserException(message)
}
