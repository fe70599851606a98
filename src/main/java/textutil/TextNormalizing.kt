package textutil

/**
 * The text trimmed, with each run of spaces as one space; null when nothing is left.
 */
fun normalize(text: String?): String? = text?.trim()?.replace(Regex("\\s+"), " ")?.ifEmpty { null }

/**
 * The text as an input shows it: normalized, empty when there is none.
 */
fun normalizeForDisplay(text: String?): String = normalize(text).orEmpty()
