/*
 * A do-nothing click handler, used as BalanceHeader's default.
 */
package app.ui.balance

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
