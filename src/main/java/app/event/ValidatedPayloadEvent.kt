/*
 * Event with a nullable id and a string-keyed payload map that cannot be null.
 */
package app.event

class ValidatedPayloadEvent(override val id: String?, val payload: Map<String, Any>) : Event
