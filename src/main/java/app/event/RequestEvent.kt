package app.event

import graphql.adapter.e0_2
import graphql.adapter.e_2

/**
 * A generic event class that has an operation request attached to it.
 */
class RequestEvent<D : e0_2.a_2> (
    val request: e_2<D>
) : ListEvent
