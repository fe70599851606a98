package app.event

/**
 * A generic event class that has an id attached to it.
 */
class IdEvent(override val id: String?) : Event
