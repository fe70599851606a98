package com.atm.atm.shared.data.repository

import app.data.graphql.ErrorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class UserErrorMappingTest {
    private fun error(message: String) = ErrorFragment(message, emptyList())

    @Test
    fun signUpErrorsPreferTheTakenCases() {
        assertTrue(error("email has already been taken").toCreateUserException() is CreateUserError.EmailTakenError)
        assertTrue(error("phone has already been taken").toCreateUserException() is CreateUserError.PhoneTakenError)
        assertTrue(error("email is invalid").toCreateUserException() is CreateUserError.EmailError)
        assertTrue(error("password too short").toCreateUserException() is CreateUserError.PasswordError)
        assertEquals("boom", error("boom").toCreateUserException().message)
    }

    @Test
    fun signInErrorsKeepThePasswordOnlyWhenItWasWrong() {
        assertTrue(error("email and password do not match").toSignInUserException() is SignInUserException.EmailException)
        assertTrue(error("password required").toSignInUserException() is SignInUserException.PasswordRequiredException)
        val incorrect = error("incorrect password").toSignInUserException("secret")
        assertEquals("secret", (incorrect as SignInUserException.PasswordIncorrectException).password)
        assertTrue(error("locked").toSignInUserException() is SignInUserException.SignInFailedException)
    }

    @Test
    fun knownUserErrorsMapToTheirSingletonsOnExactText() {
        assertSame(UserError.PhoneTaken, error(UserError.PhoneTaken.message!!).toUserException())
        assertEquals(UserError.PhoneTaken.message + " ", error(UserError.PhoneTaken.message + " ").toUserException().message)
    }
}
