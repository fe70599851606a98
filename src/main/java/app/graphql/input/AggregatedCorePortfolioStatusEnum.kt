package app.graphql.input

import com.apollographql.apollo3.api.EnumType

/**
 * A raw "PENDING_SELL" parses to UNKNOWN__ here, unlike in AggregatedAddonInstrumentStatusEnum;
 * PARTIAL_OWNED exists only here.
 */
enum class AggregatedCorePortfolioStatusEnum(
  val rawValue: String
) {
  OWNED("OWNED"),
  PARTIAL_OWNED("PARTIAL_OWNED"),
  PENDING_BUY("PENDING_BUY"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val enumType = EnumType("AggregatedCorePortfolioStatusEnum")

    /**
     * Safely parses a raw value to an enum value returning UNKNOWN__ if the rawValue is unknown.
     */
    fun fromRawValue(rawValue: String): AggregatedCorePortfolioStatusEnum {
      for (__value in values()) {
        if (__value.rawValue == rawValue) return __value
      }
      return UNKNOWN__
    }
  }
}
