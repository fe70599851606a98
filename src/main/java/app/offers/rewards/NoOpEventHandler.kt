/*
 * Stateless ListFilterState handler; invoke forwards to accept, which discards the event.
 */
package app.offers.rewards

internal object NoOpEventHandler : (ListFilterState) -> Unit {
    fun accept(event: ListFilterState) = Unit

    override fun invoke(event: ListFilterState) = accept(event)
}
