package app.offers.rewards

/**
 * () -> Unit that performs no action for view all
 */
object NoOpVoidAction : () -> Unit {

    /**
     * Shared default so callers may omit the view-all callback.
     */
    override fun invoke() {}
}
