package app.graphql.input

import graphql.adapter.u_2

enum class PartnerBidRewardEnum(val `value`: String) {
  USD("USD"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    private val schemaType = u_2("PartnerBidRewardEnum")

    /**
     * Only "USD" maps to USD; every other string returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PartnerBidRewardEnum = values().find { it.`value` ==
        rawValue } ?: UNKNOWN__
  }
}
