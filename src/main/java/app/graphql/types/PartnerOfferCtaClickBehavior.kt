/*
 * Lists the WEBVIEW, EXTERNAL_BROWSER and INTERNAL_BROWSER click behaviors and decodes raw strings
 * into them.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class PartnerOfferCtaClickBehavior(val rawValue: String) {
    WEBVIEW("WEBVIEW"),
    EXTERNAL_BROWSER("EXTERNAL_BROWSER"),
    INTERNAL_BROWSER("INTERNAL_BROWSER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val TYPE_NAME = EnumType("PartnerOfferCtaClickBehaviorEnum")

        /**
         * Returns UNKNOWN__ for any string that is not an exact rawValue match, so an unexpected
         * value never throws.
         */
        fun fromRawValue(rawValue: String): PartnerOfferCtaClickBehavior = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
