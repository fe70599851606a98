package app.graphql.input

import com.apollographql.apollo3.api.EnumType

/**
 * Each rawValue equals its constant name, so lookup matches the name exactly, case included.
 */
enum class TransactionStatusEnum(
  val rawValue: String
) {
  PendingEarned("PendingEarned"),
  Pending("Pending"),
  Hold("Hold"),
  Voided("Voided"),
  TransferPending("TransferPending"),
  Settled("Settled"),
  ChargeBack("ChargeBack"),
  Earned("Earned"),
  Failed("Failed"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val enumType = EnumType("TransactionStatusEnum")

    /**
     * Safely parses a raw value to an enum value returning UNKNOWN__ if the rawValue is unknown.
     */
    fun fromRawValue(rawValue: String): TransactionStatusEnum {
      // values() returns a new array on each call, and the match is a linear scan.
      for (__value in values()) {
        if (__value.rawValue == rawValue) return __value
      }
      return UNKNOWN__
    }
  }
}
