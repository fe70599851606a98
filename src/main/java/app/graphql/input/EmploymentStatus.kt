/*
 * Maps employment status strings to enum constants by exact, case-sensitive comparison with each
 * constant's value.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class EmploymentStatus(val value: String) {
    EMPLOYED("EMPLOYED"),
    RETIRED("RETIRED"),
    STUDENT("STUDENT"),
    UNEMPLOYED("UNEMPLOYED"),
    SELF_EMPLOYED("SELF_EMPLOYED"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        private val enumType = EnumType("EmploymentStatusEnum")
        /**
         * Scans the constants in declaration order; a string such as "employed" matches nothing
         * and yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String):EmploymentStatus = values().firstOrNull{it.value == rawValue} ?: UNKNOWN__
    }
}
