package app.wallet.transactions

import app.data.graphql.TransactionConnectionFragment
import app.data.graphql.TransactionFragment
import app.graphql.WithdrawalMutation
import app.graphql.input.TransactionStatusEnum
import java.util.Date

/**
 * A wallet transaction as the wallet screen shows it, read from the API's TransactionFragment (a
 * node of the recent transactions, or the transaction a withdrawal created). The screen filters by
 * [subtitle] (the tag) and [title] (the sub-tag), shows [note], [currency] and [date], and tells
 * pending, cancelled and deposit rows apart.
 */
class Transaction(fragment: TransactionFragment?) {

    constructor(node: TransactionConnectionFragment.Node?) : this(node?.transactionFragment)

    constructor(transaction: WithdrawalMutation.Transaction?) : this(transaction?.transactionFragment)

    val merchantName: String? = fragment?.id
    val note: String? = fragment?.title
    val currency: String? = fragment?.criteria
    val description: String? = fragment?.iconImageUrl
    val reference: String? = fragment?.explainer
    val subtitle: String? = fragment?.tag
    val title: String? = fragment?.subtag
    val date: Date? = fragment?.createdAt

    /** A missing or non-numeric amount is null. */
    val amount: Double? = fragment?.amount?.toDoubleOrNull()

    val status: TransactionStatusEnum? = fragment?.status
    val isPending: Boolean = status == TransactionStatusEnum.Pending

    /** Charged back, voided or failed: the row shows "cancelled" instead of an amount. */
    val isFinalFailure: Boolean = status == TransactionStatusEnum.ChargeBack ||
        status == TransactionStatusEnum.Voided || status == TransactionStatusEnum.Failed

    /** Deposits (source "deposit", any case) are told apart from the other transactions. */
    val kind: TransactionHistoryItem? = when {
        !fragment?.source.equals("deposit", ignoreCase = true) -> null
        isPending -> TransactionHistoryItem.PendingDeposit
        else -> TransactionHistoryItem.Deposit
    }
}

/** The kinds of transaction that the wallet answers a tap on with the pending-deposits terms. */
sealed class TransactionHistoryItem {
    object Deposit : TransactionHistoryItem()

    object PendingDeposit : TransactionHistoryItem()
}
