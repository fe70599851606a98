/*
 * Shared zero-argument callback whose every invocation does nothing and returns Unit.
 */
package app.offers.rewards

internal object NoOpAction : () -> Unit {
    private fun doNothing() = Unit as Unit

    override fun invoke() = doNothing()
}
