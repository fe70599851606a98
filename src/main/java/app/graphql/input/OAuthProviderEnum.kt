package app.graphql.input

import com.apollographql.apollo3.api.EnumType

/**
 * This is the provider type in both OAuth inputs, and a raw value that matches no constant parses
 * to UNKNOWN__.
 */
enum class OAuthProviderEnum(
  val rawValue: String
) {
  GOOGLE_OAUTH2("GOOGLE_OAUTH2"),
  APPLE_SIGN_IN("APPLE_SIGN_IN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val enumType = EnumType("OAuthProviderEnum")

    /**
     * Safely parses a raw value to an enum value returning UNKNOWN__ if the rawValue is unknown.
     */
    fun fromRawValue(rawValue: String): OAuthProviderEnum {
      for (__value in values()) {
        if (__value.rawValue == rawValue) return __value
      }
      return UNKNOWN__
    }
  }
}
