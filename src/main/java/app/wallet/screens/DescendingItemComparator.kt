/*
 * Orders transactions by amount from largest to smallest by swapping the arguments to
 * compareValues.
 */
package app.wallet.screens

import app.wallet.transactions.Transaction

class DescendingItemComparator : Comparator<Transaction> {
    /**
     * Example: amounts 5 and 9 give compareValues(9, 5) > 0, so 9 comes first.
     */
    override fun compare(a: Transaction, b: Transaction): Int =
        compareValues(b.amount, a.amount)
}
