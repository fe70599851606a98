/*
 * Shared ListFilterState callback that ignores each event it receives.
 */
package app.offers.rewards

internal object NoOpEventConsumer : (ListFilterState) -> Unit {
    fun accept(event: ListFilterState) = Unit

    override fun invoke(event: ListFilterState) = accept(event)
}
