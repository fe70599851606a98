/*
 * An advertising id with a fixed default key and a do-not-track flag.
 */
package app.userdata

data class AdvertisingId(
    val id: String = "current_advertising_id",
    val advertisingId: String,
    val doNotTrack: Boolean,
) {
    companion object
}
