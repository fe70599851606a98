package app.userdata

import java.util.Calendar
import java.util.Date

// Parses "year-month-day" with a 1-based month; returns null if there are not exactly three parts.
fun parseDateOfBirth(dobString: String): Date? {
    // Non-numeric parts throw NumberFormatException. Calendar is lenient, so "2020-13-01" rolls
    // over to January 2021.
    return if (dobString.split("-").size == 3) {
        val (year, month, day) = dobString.split("-")
        val calendar = Calendar.getInstance()
        calendar.set(year.toInt(), month.toInt() - 1, day.toInt())
        calendar.time
    } else
        null
}
