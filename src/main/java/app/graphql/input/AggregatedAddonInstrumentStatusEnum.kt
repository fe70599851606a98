package app.graphql.input

import com.apollographql.apollo3.api.EnumType

/**
 * OWNED and PENDING_BUY also exist in AggregatedCorePortfolioStatusEnum, but the two enums are
 * separate types, so compare across them by rawValue.
 */
enum class AggregatedAddonInstrumentStatusEnum(
  val rawValue: String
) {
  OWNED("OWNED"),
  PENDING_BUY("PENDING_BUY"),
  PENDING_SELL("PENDING_SELL"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val enumType = EnumType("AggregatedAddonInstrumentStatusEnum")

    /**
     * Safely parses a raw value to an enum value returning UNKNOWN__ if the rawValue is unknown.
     */
    fun fromRawValue(rawValue: String): AggregatedAddonInstrumentStatusEnum {
      for (__value in values()) {
        if (__value.rawValue == rawValue) return __value
      }
      return UNKNOWN__
    }
  }
}
