/*
 * Binds one Transaction to a callback, giving a no-argument function that passes it on.
 */
package app.wallet.screens

import app.wallet.transactions.Transaction

internal class InvokeItemCallback(
    private val callback: (Transaction) -> Unit,
    private val item: Transaction
) : () -> Unit {
    override fun invoke() {
        callback.invoke(item)
    }
}
