package formatting

import app.common.PhoneNumberFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A name as the user typed it, trimmed, with its first letter in upper case.
 */
fun formatName(name: String): String = name.trim().replaceFirstChar { it.uppercase(Locale.US) }

/**
 * A birthday shown as "Jan 5, 2000" in the form the API stores ("2000-01-05"); text in any other
 * form is passed on unchanged.
 */
fun formatBirthday(birthday: String): String {
    val date = try {
        PhoneNumberFormatter.displayDateFormat().parse(birthday)
    } catch (e: ParseException) {
        null
    }
    return date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) } ?: birthday
}
