package app.event

/**
 * A generic event class that holds a Throwable.
 */
class ErrorEvent(val cause: Throwable) : Event {
    /**
     * Starts null; it is mutable, so the id can be set later.
     */
    override var id: String? = null
}
