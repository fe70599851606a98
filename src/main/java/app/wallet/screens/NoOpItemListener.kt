/*
 * Listener for WalletScreenState values that discards every value it receives.
 */
package app.wallet.screens

object NoOpItemListener : (WalletScreenState) -> Unit {
    override fun invoke(event: WalletScreenState) = Unit
}
