/*
 * Holds one transaction's id, optional amount and dates, and status, built directly or from a
 * one-time deposit fragment.
 */
package app.transaction.model

import app.data.graphql.UserOnetimeDepositFragment
import app.graphql.input.TransactionStatusEnum
import java.util.Date

data class TransactionInfo(
    val id: String,
    val amount: Double?,
    val date: Date?,
    val status: TransactionStatusEnum,
    val settledDate: Date?) {

    /**
     * The fragment's text amount becomes null if it does not parse, and updatedAt serves as the
     * settled date.
     */
    constructor(data: UserOnetimeDepositFragment) : this(data.id, data.amount.toDoubleOrNull(), data.createdAt, data.status, data.updatedAt)

    override fun toString(): String = "$id\n$amount\n$date\n$status\n$settledDate"

}
