/*
 * Zero-argument action that hands its stored transaction to onSelect; ItemRowRenderer uses it for
 * long presses.
 */
package app.wallet.screens

import app.wallet.transactions.Transaction

class ItemSelectAction(
    private val onSelect: (Transaction) -> Unit,
    private val transaction: Transaction,
) : () -> Unit {

    override fun invoke() = onSelect(transaction)
}
