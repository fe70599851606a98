/*
 * Marks a partner reward as FIXED or PERCENTAGE and decodes raw strings into these entries.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class PartnerRewardType(val rawValue: String) {
    FIXED("FIXED"),
    PERCENTAGE("PERCENTAGE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val TYPE_NAME = EnumType("PartnerRewardTypeEnum")

        /**
         * Falls back to UNKNOWN__ when no rawValue matches exactly.
         */
        fun fromRawValue(rawValue: String): PartnerRewardType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
