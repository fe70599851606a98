/*
 * Maps partner offer type strings to DEAL or SURVEY, with UNKNOWN__ for anything else.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class PartnerOfferTypeEnum(val `value`: String) {
  DEAL("DEAL"),
  SURVEY("SURVEY"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    private val schemaType = EnumType("PartnerOfferTypeEnum")

    /**
     * Searches values() in order and returns the first exact match, so "SURVEY" gives SURVEY.
     */
    fun fromRawValue(rawValue: String): PartnerOfferTypeEnum = values().find { it.`value` ==
        rawValue } ?: UNKNOWN__
  }
}
