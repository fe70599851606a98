/*
 * Listener taking two tags that ignores both and has no effect.
 */
package app.wallet.screens

object NoOpPairListener : (WalletTag, WalletTag) -> Unit {
    override fun invoke(first: WalletTag, second: WalletTag) = Unit
}
