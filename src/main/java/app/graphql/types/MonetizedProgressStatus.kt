/*
 * Tracks monetized progress as incomplete, in progress or completed, and decodes raw strings into
 * these entries.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class MonetizedProgressStatus(val rawValue: String) {
    INCOMPLETE("INCOMPLETE"),
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETED("COMPLETED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val TYPE_NAME = EnumType("MonetizedProgressStatusEnum")

        /**
         * Strings that do not match exactly, including ones cased differently, fall back to
         * UNKNOWN__ instead of throwing.
         */
        fun fromRawValue(rawValue: String): MonetizedProgressStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
