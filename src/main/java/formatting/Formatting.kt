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

/**
 * "Yes" for true, "No" for false.
 */
fun toYesNo(value: Boolean): String = if (value) "Yes" else "No"

/**
 * A country of citizenship as the investment application sends it: its three-letter ISO code
 * ("United States of America" and "US" give "USA"); a name that is no country is sent as it is.
 */
fun String.format(): String {
    val code = Locale.getISOCountries().firstOrNull { code ->
        val name = Locale("", code).getDisplayCountry(Locale.US)
        code.equals(this, ignoreCase = true) || name.equals(this, ignoreCase = true) || startsWith("$name ")
    }
    return code?.let { Locale("", it).isO3Country } ?: this
}

/**
 * A gender as the API stores it ("female", "non-binary"), shown with its first letter in upper case.
 */
fun String.toFormattedGender(): String = replaceFirstChar { it.uppercase(Locale.US) }
