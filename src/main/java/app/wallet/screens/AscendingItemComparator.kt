/*
 * Orders transactions by note in ascending order; compareValues puts a null note before any
 * non-null one.
 */
package app.wallet.screens

import app.wallet.transactions.Transaction

class AscendingItemComparator : Comparator<Transaction> {
    override fun compare(a: Transaction, b: Transaction): Int =
        compareValues(a.note, b.note)
}
