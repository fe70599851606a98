/*
 * Maps bank account status strings to enum constants, with UNKNOWN__ absorbing any value not
 * listed.
 */
package app.graphql.input

import com.apollographql.apollo3.api.EnumType

enum class BankAccountStatusEnum(val `value`: String) {
  LINKED("LINKED"),
  UNLINKED("UNLINKED"),
  UNLINKING("UNLINKING"),
  PENDING_VERIFICATION("PENDING_VERIFICATION"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    private val schemaType = EnumType("BankAccountStatusEnum")

    /**
     * The match is exact and case-sensitive, so "LINKED" gives LINKED while "linked" gives
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): BankAccountStatusEnum = values().find { it.`value` ==
        rawValue } ?: UNKNOWN__
  }
}
