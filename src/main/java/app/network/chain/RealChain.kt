/*
 * Walks the interceptors in list order: proceed calls the one at index with a chain pointing at
 * index + 1.
 */
package app.network.chain

import graphql.adapter.e0_2
import graphql.adapter.e_2
import graphql.adapter.f_2
import kotlinx.coroutines.flow.Flow

internal class RealChain(
    private val interceptors: List<Interceptor2>,
    private val index: Int,
) : Chain {

    override fun <D : e0_2.a_2> proceed(request: e_2<D>): Flow<f_2<D>> {
        // Past the last interceptor this throws IllegalStateException.
        check(index < interceptors.size)
        val interceptor = interceptors[index]
        val next = RealChain(interceptors, index + 1)
        return interceptor.intercept(request, next)
    }
}
