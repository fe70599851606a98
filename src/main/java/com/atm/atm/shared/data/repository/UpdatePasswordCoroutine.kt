/*
 * Sends a user update carrying only the new password and its confirmation, and maps returned
 * errors to exceptions. The user is saved only when a token came back and there are no errors. The
 * user and errors are returned together either way.
 */
package com.atm.atm.shared.data.repository

import app.graphql.UpdateUserMutation
import app.graphql.input.UpdateUserInput
import app.userdata.UserData
import app.util2.checkResponseErrors
import com.atm.atm.shared.data.networking.models.User
import com.apollographql.apollo3.api.Optional
import java.util.Collections

/**
 * Update user's password.
 */
internal suspend fun UserRepository.updatePasswordCoroutine(
    newPassword: String,
    repeatNewPassword: String,
): UserData {
    // Both arguments are non-null strings, so both fields are always present. The two values are
    // not compared here.
    val input = UpdateUserInput(
        password = Optional.presentIfNotNull(newPassword),
        passwordConfirmation = Optional.presentIfNotNull(repeatNewPassword)
    )
    val response = apolloClient.mutation(UpdateUserMutation(input)).execute().checkResponseErrors()
    val userPayload = response.data?.updateUser
    val errors = userPayload?.errors?.map { error -> error.errorFragment.toUserException() } ?: Collections.emptyList()
    val userFragment = userPayload?.user?.userFragment
    val user = User(userFragment)

    if (userFragment?.token != null && errors.isEmpty()) {
        saveUser(user)
    }
    return UserData(user = user, errors = errors)

}
