package app.common.util

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.atm.sdk.shared.util.extensions.ATMGraphQLErrorException

/**
 * Throws the first GraphQL error of the response as an ATMGraphQLErrorException; a response
 * without errors is returned unchanged, so calls can be chained.
 */
fun <D : Operation.Data> ApolloResponse<D>.throwOnGraphQlErrors(): ApolloResponse<D> {
    errors?.firstOrNull()?.let { throw ATMGraphQLErrorException(it.message) }
    return this
}

object GraphQlResponseUtils {
    fun <D : Operation.Data> throwOnGraphQlErrors(response: ApolloResponse<D>): ApolloResponse<D> =
        response.throwOnGraphQlErrors()
}
