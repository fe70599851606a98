/*
 * Loading, empty and error states of the wallet screen.
 */
package app.wallet.screens

sealed class WalletScreenState {
    object LoadingState : WalletScreenState()

    object EmptyState : WalletScreenState()

    object ErrorState : WalletScreenState()
}
