package app.util2

/**
 * This text with [char] put in at [index], e.g. "1234".insertChar('.', 2) gives "12.34".
 */
fun String.insertChar(char: Char, index: Int): String = StringBuilder(this).insert(index, char).toString()
