/*
 * Maps client platform strings to ANDROID or IOS, with UNKNOWN__ for anything else.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class ClientPlatformEnum(val `value`: String) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    private val schemaType = EnumType("ClientPlatformEnum")

    /**
     * Any string other than exactly "ANDROID" or "IOS", such as "Android", falls back to
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ClientPlatformEnum = values().find { it.`value` ==
        rawValue } ?: UNKNOWN__
  }
}
