package app.util2

import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.util.extensions.ATMGraphQLErrorException
import graphql.adapter.GraphQLResponse
import graphql.adapter.Operation2

fun <D : Operation2.OperationData> GraphQLResponse<D>.checkResponseErrors(): GraphQLResponse<D> {
    // A null error list is treated as no errors.
    val errors = errors.orEmpty()

    if (errors.isNotEmpty()) {
        // Only the first error is reported; the rest are dropped.
        val userError = UserError.FACTORY.create(errors.first().message)
        // Unknown or unmapped errors are reported with the raw GraphQL message
        throw when (userError) {
            is UserError.Unknown, null -> ATMGraphQLErrorException(errors.first().message)
            else -> userError
        }
    }

    // Returned unchanged so calls can be chained.
    return this
}
