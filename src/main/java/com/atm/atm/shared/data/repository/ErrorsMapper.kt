/*
 * Turns a sign-in SMS mutation response into a list of exceptions, one per returned error, each
 * built by toSignInUserException from its error fragment.
 */
package com.atm.atm.shared.data.repository

import app.graphql.SendSignInSmsMutation
import com.google.android.gms.common.util.CollectionUtils
import com.apollographql.apollo3.api.ApolloResponse

internal object ErrorsMapper : (ApolloResponse<SendSignInSmsMutation.Data>) -> List<Exception> {
    override fun invoke(response: ApolloResponse<SendSignInSmsMutation.Data>): List<Exception> {
        // A missing payload gives an empty list, never null.
        val sendSignInSms = response.data?.sendSignInSms ?: return CollectionUtils.listOf()
        return sendSignInSms.errors?.map { error -> error.errorFragment.toSignInUserException() }
            ?: CollectionUtils.listOf()
    }
}
