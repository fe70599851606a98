/*
 * Provides a shared no-op callback, used as TransactionItem's default long-click handler.
 */
package app.ui.balance

object EmptyTransactionLongClick : () -> Unit  {
    private fun doNothing() =Unit

    override fun invoke() {
        doNothing()
    }
}
