package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class AdTypeEnum(
  val rawValue: String
) {
  HTML_AD("HTML_AD"),
  VAST_AD("VAST_AD"),
  NATIVE_AD("NATIVE_AD"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val enumType = EnumType("AdTypeEnum")

    /**
     * Safely parses a raw value to an enum value returning UNKNOWN__ if the rawValue is unknown.
     */
    fun fromRawValue(rawValue: String): AdTypeEnum {
      for (__value in values()) {
        // Comparison is exact and case-sensitive, so "html_ad" does not match HTML_AD.
        if (__value.rawValue == rawValue) return __value
      }
      return UNKNOWN__
    }
  }
}
