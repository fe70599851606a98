package app.network.chain

import graphql.adapter.b0_2
import graphql.adapter.e0_2
import graphql.adapter.e_2
import graphql.adapter.f_2
import graphql.adapter.i0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import mr.h0_2
import app.network2.a_2

/**
 * Sends queries and mutations over [networkTransport] and subscriptions over
 * [subscriptionNetworkTransport], on [dispatcher].
 */
class TransportInterceptor(
    private val networkTransport: a_2,
    private val subscriptionNetworkTransport: a_2,
    private val dispatcher: h0_2,
) : Interceptor2 {

    override fun <D : e0_2.a_2> intercept(
        request: e_2<D>,
        chain: Chain,
    ): Flow<f_2<D>> {
        // An operation is a query, a mutation or a subscription, so any other type is a subscription.
        val transport = when (request.e()) {
            is i0_2<*>, is b0_2<*> -> networkTransport
            else -> subscriptionNetworkTransport
        }
        // flowOn moves the transport's upstream work onto dispatcher; the caller still collects in
        // its own context.
        return transport.b(request).flowOn(dispatcher)
    }
}
