/*
 * Converts dates to and from fixed-form UTC text for Room columns; a null passes through unchanged
 * in both directions.
 */
package app.converters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates are stored as ISO-8601 text in UTC, e.g. "2021-03-04T05:06:07.089Z".
 */
class DateConverter {
    /**
     * Both directions share this one formatter. SimpleDateFormat keeps mutable state, so each use
     * locks it.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @androidx.room.TypeConverter
    fun dateToString(date: Date?): String? = date?.let { synchronized(format) { format.format(it) } }

    @androidx.room.TypeConverter
    fun stringToDate(value: String?): Date? = value?.let { synchronized(format) { format.parse(it) } }
}
