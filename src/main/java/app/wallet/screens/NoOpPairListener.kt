package app.wallet.screens

/**
 * Ignores both options; one shared instance.
 */
object NoOpPairListener : (BottomBarOption, BottomBarOption) -> Unit {
    override fun invoke(first: BottomBarOption, second: BottomBarOption) = Unit
}
