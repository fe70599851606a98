/*
 * Names the portrait and landscape interstitial sizes and turns a raw string into one of them.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class AdSupportedSize(val rawValue: String) {
    PORTRAIT_INTERSTITIAL("PORTRAIT_INTERSTITIAL"),
    LANDSCAPE_INTERSTITIAL("LANDSCAPE_INTERSTITIAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val TYPE_NAME = EnumType("AdSupportedSizeEnum")

        /**
         * Returns the entry whose rawValue equals the input exactly, or UNKNOWN__ when none does,
         * so it never throws.
         */
        fun fromRawValue(rawValue: String): AdSupportedSize = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
