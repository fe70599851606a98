package graphql.adapter

import com.apollographql.apollo3.api.CombinedExecutionContext
import com.apollographql.apollo3.api.EmptyExecutionContext

/**
 * A set of elements, each uniquely keyed with an [OperationContext.Key]. Each element of the
 * context is itself a context holding just this element.
 */
interface OperationContext {

    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * to the current accumulator value and each element of this context.
     */
    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns a context containing elements from this context and elements from other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    operator fun plus(context: OperationContext): OperationContext =
        if (context === EmptyExecutionContext) this else context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            // When removing the key leaves Empty, the element is the whole result; otherwise CombinedExecutionContext
            // joins them. So on a duplicate key the element from the right-hand context wins.
            if (removed === EmptyExecutionContext) element else CombinedExecutionContext(removed, element)
        }

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    fun minusKey(key: Key<*>): OperationContext

    /**
     * Key for the elements of [OperationContext]. [E] is a type of element with this key.
     */
    interface Key<E : Element>

    /**
     * An element of the [OperationContext]. An element is a singleton context by itself.
     */
    interface Element : OperationContext {
        /**
         * A key of this context element.
         */
        val key: Key<*>

        /**
         * Keys are matched with ==, so key objects need stable equality, usually one shared
         * instance.
         */
        override fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Removing its own key leaves Empty; any other key leaves the element unchanged.
         */
        override fun minusKey(key: Key<*>): OperationContext =
            if (this.key == key) EmptyExecutionContext else this
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val Empty: OperationContext = EmptyExecutionContext
    }
}
