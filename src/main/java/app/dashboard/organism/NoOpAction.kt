/*
 * A tap action that does nothing when invoked.
 */
package app.dashboard.organism

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
