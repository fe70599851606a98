/*
 * Bundles a coroutine dispatcher and scope into one context element, which can be looked up in a
 * context through its companion Key.
 */
package app.coroutine

import graphql.adapter.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DispatcherScopeContext(
    val dispatcher: CoroutineDispatcher,
    val coroutineScope: CoroutineScope,
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<DispatcherScopeContext>
}
