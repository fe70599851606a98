/*
 * Maps bid reward strings to enum constants, where USD is the only named currency.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class PartnerBidRewardEnum(val `value`: String) {
  USD("USD"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    private val schemaType = EnumType("PartnerBidRewardEnum")

    /**
     * Any raw value other than exactly "USD" resolves to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): PartnerBidRewardEnum = values().find { it.`value` ==
        rawValue } ?: UNKNOWN__
  }
}
