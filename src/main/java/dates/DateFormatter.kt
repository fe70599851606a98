package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * A birthday as "MM/dd/yyyy"; no date gives "".
     */
    fun formatDobToSlashDelimited(dob: Date?): String =
        dob?.let { SimpleDateFormat("MM/dd/yyyy", Locale.US).format(it) } ?: ""
}
