/*
 * Distinguishes DEAL and SURVEY offers and maps raw strings onto them.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class PartnerOfferType(val rawValue: String) {
    DEAL("DEAL"),
    SURVEY("SURVEY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val TYPE_NAME = EnumType("PartnerOfferTypeEnum")

        /**
         * Scans for an exact match, so anything unmatched, including "deal", returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): PartnerOfferType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
