/*
 * Maps deposit interval strings to constants; fromRawValue returns UNKNOWN__ for any unmatched
 * string instead of throwing.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class DepositInterval(val value: String) {
    WEEKLY("WEEKLY"),
    MONTHLY("MONTHLY"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        private val enumType = EnumType("DepositIntervalEnum")
        fun fromRawValue(rawValue: String):DepositInterval = values().firstOrNull{it.value == rawValue} ?: UNKNOWN__
    }
}
