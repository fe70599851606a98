package app.network.chain

import graphql.adapter.e0_2
import graphql.adapter.e_2
import graphql.adapter.f_2
import kotlinx.coroutines.flow.Flow

/**
 * One step of the pipeline that RealChain walks; a step that never calls chain.proceed ends the
 * pipeline there.
 */
interface Interceptor2 {

    /**
     * Handles [request]; [chain] passes it on to the next [Interceptor2].
     */
    fun <D : e0_2.a_2> intercept(
        request: e_2<D>,
        chain: Chain,
    ): Flow<f_2<D>>
}
