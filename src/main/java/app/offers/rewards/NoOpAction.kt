package app.offers.rewards

/**
 * () -> Unit that performs no action
 */
object NoOpAction : () -> Unit {

    /**
     * Shared default so callers may omit the back callback.
     */
    override fun invoke() {}
}
