/*
 * Turns the message of a GraphQL ErrorFragment into a typed exception for three flows: creating a
 * user, general user actions, and signing in. The creation and sign-in mappers match substrings,
 * so the order of their branches decides which type wins. The general mapper matches the whole
 * message exactly against each UserError's own message. Unmatched messages become a plain
 * Exception, except in sign-in, where they become SignInFailedException.
 */
package com.atm.atm.shared.data.repository

import app.data.graphql.ErrorFragment

internal fun ErrorFragment.toCreateUserException(): Exception {
    val message = this.message

    // The "already" checks must come before the bare "email" and "phone" checks: "email has
    // already been taken" becomes EmailTakenError, but with the order swapped it would become
    // EmailError.
    return when {
        message.contains("email has already") -> CreateUserError.EmailTakenError(message)
        message.contains("phone has already") -> CreateUserError.PhoneTakenError(message)
        message.contains("email") -> CreateUserError.EmailError(message)
        message.contains("phone") -> CreateUserError.PhoneError(message)
        message.contains("password") -> CreateUserError.PasswordError(message)
        else -> Exception(this.message)
    }
}

internal fun ErrorFragment.toUserException(): Exception {
    val message = this.message

    // Matching is by exact string equality, so a server message with any extra text falls through
    // to a plain Exception; a match returns the UserError instance itself rather than a new
    // exception.
    return when (message) {
        UserError.EmailTaken.message -> UserError.EmailTaken
        UserError.PhoneTaken.message -> UserError.PhoneTaken
        UserError.PhoneVOIP.message -> UserError.PhoneVOIP
        UserError.PhoneVerificationExpired.message -> UserError.PhoneVerificationExpired
        UserError.PhoneVerificationInvalid.message -> UserError.PhoneVerificationInvalid
        UserError.PhoneVerificationMaxAttemptsExceeded.message -> UserError.PhoneVerificationMaxAttemptsExceeded
        UserError.BankAccountUnknownError.message -> UserError.BankAccountUnknownError
        UserError.WithdrawalAmountExceeded.message -> UserError.WithdrawalAmountExceeded
        UserError.WithdrawalUnknownError.message -> UserError.WithdrawalUnknownError
        UserError.BankAccountMaxLinkedLimit.message -> UserError.BankAccountMaxLinkedLimit
        UserError.InvestmentAccountUnknownError.message -> UserError.InvestmentAccountUnknownError
        else -> Exception(this.message)
    }
}

internal fun ErrorFragment.toSignInUserException(password: String? = null): Exception {
    val message = this.message

    // A message that mentions both email and password becomes EmailException because "email" is
    // checked first. The two specific password phrases are checked before the generic "password";
    // only the incorrect-password case keeps the caller's password, which defaults to null.
    return when {
        message.contains("email") -> SignInUserException.EmailException(message)
        message.contains("password required") -> SignInUserException.PasswordRequiredException(message)
        message.contains("incorrect password") -> SignInUserException.PasswordIncorrectException(message, password)
        message.contains("password") -> SignInUserException.PasswordException(message)
        else -> SignInUserException.SignInFailedException(message)
    }
}
