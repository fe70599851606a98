package app.event

/**
 * An event that carries no data and is not tied to a request.
 */
object EmptyEvent : ListEvent
