/*
 * Checks how server error messages become typed exceptions. An ErrorFragment built from a message
 * goes through toCreateUserException, toSignInUserException or toUserException, and errors on an
 * ApolloResponse go through checkResponseErrors. Sign-up and sign-in cases are chosen by the
 * message text, while known UserError cases are objects compared by identity. checkResponseErrors
 * throws the matched UserError or an ATMGraphQLErrorException, and returns the same response when
 * there are no errors.
 */
package com.atm.atm.shared.data.repository

import app.data.graphql.ErrorFragment
import app.graphql.ReferralQuery
import app.util2.checkResponseErrors
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.atm.atm.shared.util.extensions.ATMGraphQLErrorException
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class UserErrorMappingTest {
    /**
     * The second argument is always an empty list, so each case depends only on the message text.
     */
    private fun error(message: String) = ErrorFragment(message, emptyList())

    @Test
    fun signUpErrorsPreferTheTakenCases() {
        // These asserts expect a "has already been taken" message to give the taken errors, ahead
        // of the broader email and password cases below.
        assertTrue(error("email has already been taken").toCreateUserException() is CreateUserError.EmailTakenError)
        assertTrue(error("phone has already been taken").toCreateUserException() is CreateUserError.PhoneTakenError)
        assertTrue(error("email is invalid").toCreateUserException() is CreateUserError.EmailError)
        assertTrue(error("password too short").toCreateUserException() is CreateUserError.PasswordError)
        // A message that matches no case still gives an exception, and that exception keeps the
        // text unchanged as its message.
        assertEquals("boom", error("boom").toCreateUserException().message)
    }

    @Test
    fun signInErrorsKeepThePasswordOnlyWhenItWasWrong() {
        assertTrue(error("email and password do not match").toSignInUserException() is SignInUserException.EmailException)
        assertTrue(error("password required").toSignInUserException() is SignInUserException.PasswordRequiredException)
        // Only this call passes the entered password, and PasswordIncorrectException is expected
        // to keep it. The other calls pass none.
        val incorrect = error("incorrect password").toSignInUserException("secret")
        assertEquals("secret", (incorrect as SignInUserException.PasswordIncorrectException).password)
        // Text that matches none of the sign-in cases falls back to SignInFailedException.
        assertTrue(error("locked").toSignInUserException() is SignInUserException.SignInFailedException)
    }

    @Test
    fun knownUserErrorsMapToTheirSingletonsOnExactText() {
        // assertSame means the exact message gives back the UserError object itself.
        assertSame(UserError.PhoneTaken, error(UserError.PhoneTaken.message!!).toUserException())
        // One trailing space is enough to miss the exact match. The result then carries the spaced
        // text as its message.
        assertEquals(UserError.PhoneTaken.message + " ", error(UserError.PhoneTaken.message + " ").toUserException().message)
    }

    @Test
    fun tooManyPhoneVerificationAttemptsMapToTheirSingleton() {
        assertSame(UserError.PhoneVerificationMaxAttemptsExceeded, error("phone verification attempts max attempts exceeded").toUserException())
    }

    @Test
    fun responseErrorsBecomeTheirUserErrorOrAnATMGraphQLErrorException() {
        // Builds a ReferralQuery response with one Error per message. ifEmpty turns no messages
        // into a null error list, which is how a response without errors looks.
        fun response(vararg messages: String) = ApolloResponse.Builder(ReferralQuery(), UUID.randomUUID(), null)
            .errors(messages.map { Error(it, null, null, null, null) }.ifEmpty { null }).build()

        // The known text sits after an "x: " prefix and is followed by a second, unrelated error,
        // so the match need not be exact or be the only error.
        assertSame(UserError.PhoneTaken, assertThrows(UserError::class.java) { response("x: " + UserError.PhoneTaken.message, "other").checkResponseErrors() })
        val unknown = assertThrows(ATMGraphQLErrorException::class.java) { response("user hidden due to permissions").checkResponseErrors() }
        assertEquals("user hidden due to permissions", unknown.message)
        val clean = response()
        // With no errors the call returns the very same response, so a caller can chain on it.
        assertSame(clean, clean.checkResponseErrors())
    }
}
