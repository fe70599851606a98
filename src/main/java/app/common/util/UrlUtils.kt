package app.common.util

/**
 * The same address over https: an http:// prefix becomes https://, anything else is returned as
 * it is.
 */
fun String.toHttps(): String =
    if (startsWith("http://")) "https://" + removePrefix("http://") else this
