/*
 * Turns a list index into keyFn applied to the transaction at that index, as Compose item lookups
 * need.
 */
package app.wallet.screens

import app.wallet.transactions.Transaction

class IndexedItemKeyFnB(
    private val keyFn: (Transaction) -> Any?,
    private val transactions: List<Transaction>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index must lie within transactions, or an IndexOutOfBoundsException is thrown.
        val tx = transactions[index]
        return keyFn(tx)
    }
}
