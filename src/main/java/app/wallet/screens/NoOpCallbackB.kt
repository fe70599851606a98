/*
 * Stateless zero-argument callback whose invocation has no effect and returns Unit.
 */
package app.wallet.screens

object NoOpCallbackB : () -> Unit {
    override fun invoke() = Unit
}
