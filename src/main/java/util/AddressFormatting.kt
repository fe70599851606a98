package util

/**
 * Drops the first [count] tokens, e.g. "12 Main St".dropTokens(1, " ") gives "Main St".
 */
fun String.dropTokens(count: Int, separator: String): String =
    split(separator).drop(count).joinToString(separator)

/**
 * A two-letter state code in upper case, e.g. "ny" gives "NY"; a longer name is kept as given.
 */
fun String?.formatState(): String {
    val state = this?.trim().orEmpty()
    return if (state.length == 2) state.uppercase() else state
}

/**
 * The five-digit ZIP code, e.g. "12345-6789" gives "12345".
 */
fun String.formatZipCode(): String = filter { it.isDigit() }.take(5)
