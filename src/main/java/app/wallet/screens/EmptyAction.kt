/*
 * A singleton no-op usable wherever a () -> Unit is expected.
 */
package app.wallet.screens

internal object EmptyAction: () -> Unit {
    override fun invoke() {

    }
}
