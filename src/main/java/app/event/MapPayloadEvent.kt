/*
 * Event with a nullable payload map; its id starts null and stays mutable.
 */
package app.event

class MapPayloadEvent(val payload: Map<String, Any>?) : Event {
    override var id: String? = null
}
