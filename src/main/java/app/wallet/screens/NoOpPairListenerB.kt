package app.wallet.screens

/**
 * Ignores both options; one shared instance.
 */
object NoOpPairListenerB : (BottomBarOption, BottomBarOption) -> Unit {
    override fun invoke(first: BottomBarOption, second: BottomBarOption) = Unit
}
