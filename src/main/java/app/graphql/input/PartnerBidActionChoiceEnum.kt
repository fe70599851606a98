package app.graphql.input

import com.apollographql.apollo3.api.EnumType

/**
 * This is the actionChoice of PartnerBidResponseInput1, and any other string, such as lowercase
 * "yes", parses to UNKNOWN__.
 */
enum class PartnerBidActionChoiceEnum(
  val rawValue: String
) {
  YES("YES"),
  NO("NO"),
  LATER("LATER"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val enumType = EnumType("PartnerBidActionChoiceEnum")

    /**
     * Safely parses a raw value to an enum value returning UNKNOWN__ if the rawValue is unknown.
     */
    fun fromRawValue(rawValue: String): PartnerBidActionChoiceEnum {
      for (__value in values()) {
        if (__value.rawValue == rawValue) return __value
      }
      return UNKNOWN__
    }
  }
}
