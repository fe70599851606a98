package app.offers.rewards

/**
 * (ListFilterState) -> Unit that performs no action
 */
object NoOpItemAction : (ListFilterState) -> Unit {

    /**
     * Shared default so callers may omit the filter callback.
     */
    override fun invoke(it: ListFilterState) {}
}
