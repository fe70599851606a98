/*
 * Gives a tracker that discards every event; because its third parameter accepts null, it can
 * stand in where a non-null one is expected.
 */
package app.dashboard.organism

/**
 * No-op default for the event-tracking callback.
 */
object TrackEventAction : (String, Map<String, String>, String?) -> Unit {
    fun trackEvent(eventName: String, properties: Map<String, String>, screen: String?) {
    }

    override fun invoke(eventName: String, properties: Map<String, String>, screen: String?) {
        trackEvent(eventName, properties, screen)
    }

}
