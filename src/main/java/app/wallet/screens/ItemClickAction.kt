/*
 * Zero-argument action that passes its stored transaction to onClick when invoked.
 */
package app.wallet.screens

import app.wallet.transactions.Transaction

class ItemClickAction(
    private val onClick: (Transaction) -> Unit,
    private val transaction: Transaction,
) : () -> Unit {

    override fun invoke() = onClick(transaction)
}
