/*
 * A variant is enabled when it contains "enabled"; null gives false.
 */
package app.data

fun String?.isEnabledVariant(): Boolean {
    return this == "enabled" || this?.contains("enabled") == true
}
