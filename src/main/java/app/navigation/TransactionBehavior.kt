/*
 * Selects whether navigateTo adds a fragment over the container's current one or replaces it.
 */
package app.navigation

sealed class TransactionBehavior {
    object Add : TransactionBehavior()
    object Replace : TransactionBehavior()
}
