/*
 * Provides a shared no-op callback, used as TransactionItem's default click handler.
 */
package app.ui.balance

object EmptyTransactionClick : () -> Unit  {
    private fun doNothing() =Unit

    override fun invoke() {
        doNothing()
    }
}
