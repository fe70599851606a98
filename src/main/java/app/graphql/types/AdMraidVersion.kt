/*
 * Lists the two MRAID versions an ad can declare, plus UNKNOWN__ for strings no entry matches.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class AdMraidVersion(val rawValue: String) {
    MRAID2("MRAID2"),
    MRAID3("MRAID3"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val TYPE_NAME = EnumType("AdMraidVersionEnum")

        /**
         * Scans the entries in order; "mraid2" maps to UNKNOWN__ because the comparison is
         * case-sensitive.
         */
        fun fromRawValue(rawValue: String): AdMraidVersion = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
