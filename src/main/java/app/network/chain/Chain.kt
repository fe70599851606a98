/*
 * Passes a request to the next interceptor, returning its response flow.
 */
package app.network.chain

import graphql.adapter.e0_2
import graphql.adapter.e_2
import graphql.adapter.f_2
import kotlinx.coroutines.flow.Flow

interface Chain {
    fun <D : e0_2.a_2> proceed(request: e_2<D>): Flow<f_2<D>>
}
