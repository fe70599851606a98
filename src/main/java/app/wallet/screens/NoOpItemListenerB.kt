/*
 * Transaction listener that ignores every transaction passed to it and returns Unit.
 */
package app.wallet.screens

import app.wallet.transactions.Transaction

object NoOpItemListenerB : (Transaction) -> Unit {
    override fun invoke(transaction: Transaction) = Unit
}
