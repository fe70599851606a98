package app.util2

import java.util.Locale

/**
 * The API's gender value ("female", "male", "non-binary", "prefer_not_to_say", the values the user
 * model reads) for a label of the gender picker.
 */
object GenderParser {
    fun parse(label: String): String {
        val text = label.lowercase(Locale.US)
        return when {
            "non" in text -> "non-binary"
            "female" in text -> "female"
            "male" in text -> "male"
            else -> "prefer_not_to_say"
        }
    }
}
