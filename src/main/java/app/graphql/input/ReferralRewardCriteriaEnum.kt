/*
 * Maps raw strings to enum constants, and fromRawValue turns any string that matches no constant
 * into UNKNOWN__ instead of throwing.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class ReferralRewardCriteriaEnum(
    val rawValue: String
) {
  BANK_LINK("BANK_LINK"),
  INVEST_ACCOUNT("INVEST_ACCOUNT"),
  REGISTER("REGISTER"),
  ACCOUNT_STRENGTH("ACCOUNT_STRENGTH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val typeName: EnumType = EnumType("ReferralRewardCriteriaEnum")

    /**
     * Scans values() in order for an exact match. For example, "REGISTER" gives REGISTER, while
     * "register" gives UNKNOWN__ because the match is case-sensitive.
     */
    fun fromRawValue(rawValue: String): ReferralRewardCriteriaEnum = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
