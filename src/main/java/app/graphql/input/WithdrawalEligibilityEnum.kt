/*
 * Maps withdrawal eligibility strings to three named constants, plus UNKNOWN__ for unlisted
 * values.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class WithdrawalEligibilityEnum(val `value`: String) {
  UNCONFIRMED_EMAIL("UNCONFIRMED_EMAIL"),
  WITHDRAWAL_IN_PROGRESS("WITHDRAWAL_IN_PROGRESS"),
  ELIGIBLE("ELIGIBLE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    private val schemaType = EnumType("WithdrawalEligibilityEnum")

    /**
     * Compares against each constant's value exactly, so "eligible" yields UNKNOWN__, and the
     * lookup never throws.
     */
    fun fromRawValue(rawValue: String): WithdrawalEligibilityEnum = values().find { it.`value` ==
        rawValue } ?: UNKNOWN__
  }
}
