/*
 * Enumerates the YES, NO and LATER choices and turns a raw string back into one of them.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ActionChoice(val rawValue: String) {
    YES("YES"),
    NO("NO"),
    LATER("LATER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val TYPE_NAME = EnumType("ActionChoiceEnum")

        /**
         * Matching is exact and case-sensitive, so "yes" becomes UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ActionChoice = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
