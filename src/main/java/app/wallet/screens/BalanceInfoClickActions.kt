package app.wallet.screens

/**
 * The taps on the wallet header's balance rows: each asks for the info of its balance, named by
 * the WalletScreenState that the wallet screen maps to that balance's copy.
 */
internal class LifetimeEarningsClickAction(private val onAction: (WalletScreenState) -> Unit) : () -> Unit {
    override fun invoke() = onAction(WalletScreenState.LoadingState)
}

internal class PendingBalanceClickAction(private val onAction: (WalletScreenState) -> Unit) : () -> Unit {
    override fun invoke() = onAction(WalletScreenState.EmptyState)
}

internal class WithdrawableBalanceClickAction(private val onAction: (WalletScreenState) -> Unit) : () -> Unit {
    override fun invoke() = onAction(WalletScreenState.ErrorState)
}
