package app.util2

/**
 * The value a picked list item stands for: its text, or null for a blank item.
 */
fun String.toSelectionValue(): String? = trim().ifEmpty { null }
