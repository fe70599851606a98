/*
 * Returns the current wall-clock time as milliseconds since the epoch.
 */
package app.clock

import java.text.SimpleDateFormat
import java.util.Locale

private val timeFormat = lazy { SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT) }

fun currentMillis(): Long = System.currentTimeMillis()
