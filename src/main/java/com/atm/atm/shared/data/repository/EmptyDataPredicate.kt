package com.atm.atm.shared.data.repository

import app.graphql.ResendPhoneVerificationMutation
import com.apollographql.apollo3.api.ApolloResponse

/**
 * A predicate that returns `true` if the response carries no errors
 * or `false` otherwise.
 */
internal object EmptyDataPredicate : (ApolloResponse<ResendPhoneVerificationMutation.Data>) -> Boolean {
    /**
     * Also true when data or the payload is missing, so a null response passes.
     */
    override fun invoke(response: ApolloResponse<ResendPhoneVerificationMutation.Data>): Boolean {
        return response.data?.resendPhoneVerification?.errors.isNullOrEmpty()
    }
}
