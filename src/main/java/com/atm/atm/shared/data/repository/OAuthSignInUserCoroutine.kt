/*
 * Signs a user in with an OAuth provider token through a GraphQL mutation. The user is saved only
 * when a token comes back with no errors; otherwise the error messages are returned alongside the
 * user.
 */
package com.atm.atm.shared.data.repository

import app.graphql.OAuthSignInUserMutation
import app.graphql.input.OAuthProviderEnum
import app.graphql.input.OAuthSignInUserInput
import app.userdata.OAuthUserData
import app.util2.checkResponseErrors
import com.atm.atm.shared.data.networking.models.User
import java.util.Collections

internal suspend fun UserRepository.oAuthSignInUserCoroutine(
    token: String,
    provider: OAuthProviderEnum
): OAuthUserData {
    val input = OAuthSignInUserInput(token = token, provider = provider)
    val response = apolloClient.mutation(OAuthSignInUserMutation(input))
        .execute()
        .checkResponseErrors()
    val userPayload = response.data?.oAuthSignInUser
    val userFragment = userPayload?.user?.userFragment
    // The User is built from the fragment even when the fragment may be null, and it is returned
    // on both branches.
    val user = User(userFragment)

    return if (userFragment?.token != null && userPayload?.errors.isNullOrEmpty()) {
        saveUser(user)
        OAuthUserData(user = user)
    } else {
        // Each error yields the message of whichever of the three listed error kinds matches, or
        // an empty string if none matches, so the list keeps one entry per error.
        val errors = userPayload?.errors?.map { error ->
            error.oAuthSignInUserErrorFragment
                .onOAuthSignInNotRegisteredError?.oAuthSignInNotRegisteredErrorFragment?.message
                ?: error.oAuthSignInUserErrorFragment
                    .onOAuthSignInUserInvalidTokenError?.oAuthSignInUserInvalidTokenErrorFragment?.message
                ?: error.oAuthSignInUserErrorFragment
                    .onOAuthSignInUserTokenExpiredError?.oAuthSignInUserTokenExpiredErrorFragment?.message
                ?: ""
        } ?: Collections.emptyList()
        OAuthUserData(user = user, errors = errors)
    }
}
