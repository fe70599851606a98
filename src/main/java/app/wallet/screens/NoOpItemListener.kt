package app.wallet.screens

/**
 * Ignores every event; one shared instance.
 */
object NoOpItemListener : (ListEvent) -> Unit {
    override fun invoke(event: ListEvent) = Unit
}
