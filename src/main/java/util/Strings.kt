package util

/** The text trimmed, or null when nothing is left. */
fun String.trimToNull(): String? = trim().ifEmpty { null }
