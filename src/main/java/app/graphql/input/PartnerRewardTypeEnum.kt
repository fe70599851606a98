package app.graphql.input

import graphql.adapter.u_2

enum class PartnerRewardTypeEnum(val `value`: String) {
  FIXED("FIXED"),
  PERCENTAGE("PERCENTAGE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    private val schemaType = u_2("PartnerRewardTypeEnum")

    /**
     * Anything other than exactly "FIXED" or "PERCENTAGE" resolves to UNKNOWN__, never null.
     */
    fun fromRawValue(rawValue: String): PartnerRewardTypeEnum = values().find { it.`value` ==
        rawValue } ?: UNKNOWN__
  }
}
