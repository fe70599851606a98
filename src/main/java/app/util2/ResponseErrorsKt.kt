/*
 * Turns GraphQL errors in an Apollo response into thrown exceptions; when there are none, the
 * response is returned so callers can chain on it.
 */
package app.util2

import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.util.extensions.ATMGraphQLErrorException
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

fun <D : Operation.Data> ApolloResponse<D>.checkResponseErrors(): ApolloResponse<D> {
    val errors = errors.orEmpty()

    if (errors.isNotEmpty()) {
        // Only the first error is inspected, and its message selects a UserError, which is itself
        // thrown when it maps to a known case.
        val userError = UserError.fromMessage(errors.first().message)
        // Unknown or unmapped errors are reported with the raw GraphQL message
        throw when (userError) {
            is UserError.Unknown, null -> ATMGraphQLErrorException(errors.first().message)
            else -> userError
        }
    }

    return this
}
