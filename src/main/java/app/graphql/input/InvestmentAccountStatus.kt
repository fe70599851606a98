/*
 * Maps lowercase account status strings to constants; backticks let open serve as a constant name.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class InvestmentAccountStatus(val value: String) {
    provisioning("provisioning"),
    `open`("open"),
    open_no_trades("open_no_trades"),
    closed("closed"),
    failed_kyc("failed_kyc"),
    failed_provisioning("failed_provisioning"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        private val enumType = EnumType("InvestmentAccountStatusEnum")
        /**
         * Matching is case-sensitive, so "OPEN" finds no constant and falls back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String):InvestmentAccountStatus = values().firstOrNull{it.value == rawValue} ?: UNKNOWN__
    }
}
