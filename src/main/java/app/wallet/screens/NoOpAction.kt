/*
 * Stateless zero-argument callback that does nothing; ItemRowRenderer uses it for taps.
 */
package app.wallet.screens

object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
