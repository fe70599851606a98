/*
 * Tells HTML, VAST and native ads apart, with UNKNOWN__ catching any string no entry matches.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class AdType(val rawValue: String) {
    HTML_AD("HTML_AD"),
    VAST_AD("VAST_AD"),
    NATIVE_AD("NATIVE_AD"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val TYPE_NAME = EnumType("AdTypeEnum")

        /**
         * Case-sensitive lookup over values(), so "html_ad" yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AdType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
