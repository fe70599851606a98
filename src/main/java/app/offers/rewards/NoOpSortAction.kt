package app.offers.rewards

/**
 * (ListFilterState) -> Unit that performs no action for sort selection
 */
object NoOpSortAction : (ListFilterState) -> Unit {

    /**
     * Shared default so callers may omit the sort callback.
     */
    override fun invoke(it: ListFilterState) {}
}
