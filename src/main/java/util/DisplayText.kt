package util

/**
 * The text as a multi-line field shows it: trimmed, empty when there is none.
 */
fun toDisplayText(text: String?): String = text?.trim().orEmpty()
