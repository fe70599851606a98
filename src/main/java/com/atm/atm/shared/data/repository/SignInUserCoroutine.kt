/*
 * Signs a user in with a GraphQL mutation and returns null on success, or an exception describing
 * why sign-in failed.
 */
package com.atm.atm.shared.data.repository

import app.graphql.SignInUserMutation
import app.graphql.input.SignInUserInput
import app.util2.checkResponseErrors
import com.atm.atm.prod.R
import com.atm.atm.shared.data.networking.models.User

internal suspend fun UserRepository.signInUserCoroutine(input: SignInUserInput): Exception? {
    val response = apolloClient.mutation(SignInUserMutation(input))
        .execute()
        .checkResponseErrors()
    val userPayload = response.data?.signInUser
    val userFragment = userPayload?.user?.userFragment
    val errors = userPayload?.errors?.map { error ->
        error.errorFragment.toSignInUserException(userFragment?.email)
    }
    val exception = errors?.firstOrNull()
    // Only the first error is examined. A password-required error wins even if a token came back.
    // Any other case without a token becomes a generic invalid email/password failure.
    return if (exception is SignInUserException.PasswordRequiredException) {
        exception
    } else if (userFragment?.token == null) {
        SignInUserException.SignInFailedException(
            app.applicationContext.getString(R.string.invalid_email_password_combination)
        )
    } else {
        // When a token is present but errors exist, the user is not saved, yet null is still
        // returned.
        if (userPayload?.errors.isNullOrEmpty()) {
            saveUser(user = User(userFragment))
        }
        null
    }
}
