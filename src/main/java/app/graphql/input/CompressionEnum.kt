/*
 * Maps compression strings to constants whose names equal their lowercase raw values, such as
 * one_minute for "one_minute".
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class CompressionEnum(val `value`: String) {
  daily("daily"),
  one_minute("one_minute"),
  five_minutes("five_minutes"),
  thirty_minutes("thirty_minutes"),
  one_hour("one_hour"),
  weekly("weekly"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    private val schemaType = EnumType("CompressionEnum")

    /**
     * The match is case-sensitive, so "DAILY" yields UNKNOWN__ while "daily" yields daily.
     */
    fun fromRawValue(rawValue: String): CompressionEnum = values().find { it.`value` == rawValue } ?:
        UNKNOWN__
  }
}
