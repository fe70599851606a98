/*
 * Lists nine transaction states, plus UNKNOWN__, whose raw values keep their mixed-case spelling,
 * and decodes raw strings into them.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class TransactionStatus(val rawValue: String) {
    PendingEarned("PendingEarned"),
    Pending("Pending"),
    Hold("Hold"),
    Voided("Voided"),
    TransferPending("TransferPending"),
    Settled("Settled"),
    ChargeBack("ChargeBack"),
    Earned("Earned"),
    Failed("Failed"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val TYPE_NAME = EnumType("TransactionStatusEnum")

        /**
         * Matching is case-sensitive, so "PENDING" returns UNKNOWN__ rather than Pending.
         */
        fun fromRawValue(rawValue: String): TransactionStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
