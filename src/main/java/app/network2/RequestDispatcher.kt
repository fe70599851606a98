package app.network2

import graphql.adapter.ApiRequest
import graphql.adapter.Operation2
import graphql.adapter.f_2
import kotlinx.coroutines.flow.Flow

/**
 * Executes operation requests.
 */
interface RequestDispatcher {
    /**
     * Executes [request] and returns a [Flow] of its responses for the operation data [D].
     */
    fun <D : Operation2.OperationData> execute(request: ApiRequest<D>): Flow<f_2<D>>

    /**
     * Takes no request, so it acts on the dispatcher, not one execution.
     */
    fun cancel()
}
