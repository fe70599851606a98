/*
 * A stateless object whose invoke does nothing, usable as a () -> Unit.
 */
package app.wallet.screens

internal object NoOpCallback : () -> Unit {
    override fun invoke() {

    }
}
