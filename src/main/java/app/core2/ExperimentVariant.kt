package app.core2

/**
 * A variant counts as enabled when it is **"enabled"** or contains "enabled";
 * **"control"** and any other value count as disabled.
 */
object ExperimentVariant {
    /**
     * Null falls through to false, as does any value that is neither "enabled" nor contains it.
     */
    fun isEnabled(value: String?): Boolean {
        return when {
            value == "enabled" -> true
            // Any value containing the substring matches, for example "enabled_v2".
            value != null && value.contains("enabled") -> true
            value == "control" -> false
            else -> false
        }
    }
}
