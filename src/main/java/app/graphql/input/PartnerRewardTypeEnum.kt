/*
 * Maps partner reward type strings to FIXED or PERCENTAGE, with UNKNOWN__ otherwise.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class PartnerRewardTypeEnum(val `value`: String) {
  FIXED("FIXED"),
  PERCENTAGE("PERCENTAGE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    private val schemaType = EnumType("PartnerRewardTypeEnum")

    /**
     * Falls back to UNKNOWN__ rather than throwing, so "percent" or "fixed" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PartnerRewardTypeEnum = values().find { it.`value` ==
        rawValue } ?: UNKNOWN__
  }
}
