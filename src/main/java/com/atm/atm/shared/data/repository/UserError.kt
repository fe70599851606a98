/*
 * Maps error text to a closed set of error types. Each known case is a singleton carrying a fixed
 * message fragment. fromMessage returns the first singleton whose fragment occurs in the given
 * text and otherwise wraps the raw text in Unknown.
 */
package com.atm.atm.shared.data.repository

sealed class UserError(
    override val message: String
) : Exception() {
    object EmailTaken : UserError(
        "email has already been taken"
    )

    object PhoneTaken : UserError(
        "phone has already been taken"
    )

    object PhoneVOIP : UserError(
        "phone only mobile carriers are supported at this time"
    )

    object PhoneVerificationExpired : UserError(
        "phone verification expiration is expired"
    )

    object PhoneVerificationInvalid : UserError(
        "phone verification token is invalid"
    )

    object PhoneVerificationMaxAttemptsExceeded : UserError(
        "phone verification attempts max attempts exceeded"
    )

    object WithdrawalAmountExceeded : UserError(
        "amount withdrawal amount exceeds available amount"
    )

    object WithdrawalUnknownError : UserError(
        "withdrawal an error occurred while creating withdrawal"
    )

    object BankAccountMaxLinkedLimit : UserError(
        "bank account max linked limit"
    )

    object BankAccountUnknownError : UserError(
        "bank account unknown error"
    )

    object InvestmentAccountUnknownError : UserError(
        "investment account unknown error"
    )

    /**
     * Unlike the singletons, each Unknown is a new instance that keeps the original text as its
     * message.
     */
    class Unknown(message: String) : UserError(message)

    companion object {
        /**
         * Matching is a case-sensitive substring test.
         */
        fun fromMessage(error: String): UserError {
            return when {
                // The checks run top to bottom, so text holding two known fragments resolves to
                // the earlier one. For example, "Validation failed: email has already been taken"
                // gives EmailTaken.
                error.contains(EmailTaken.message) -> EmailTaken
                error.contains(PhoneTaken.message) -> PhoneTaken
                error.contains(PhoneVOIP.message) -> PhoneVOIP
                error.contains(PhoneVerificationExpired.message) -> PhoneVerificationExpired
                error.contains(PhoneVerificationInvalid.message) -> PhoneVerificationInvalid
                error.contains(PhoneVerificationMaxAttemptsExceeded.message) -> PhoneVerificationMaxAttemptsExceeded
                error.contains(BankAccountUnknownError.message) -> BankAccountUnknownError
                error.contains(WithdrawalAmountExceeded.message) -> WithdrawalAmountExceeded
                error.contains(WithdrawalUnknownError.message) -> WithdrawalUnknownError
                error.contains(BankAccountMaxLinkedLimit.message) -> BankAccountMaxLinkedLimit
                error.contains(InvestmentAccountUnknownError.message) -> InvestmentAccountUnknownError
                else -> Unknown(error)
            }
        }
    }
}
