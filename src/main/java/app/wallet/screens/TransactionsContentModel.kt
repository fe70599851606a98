/*
 * Holds the transaction list and an account flag, each with a default.
 */
package app.wallet.screens

import app.wallet.transactions.Transaction

data class TransactionsContentModel constructor(
    val transactions: List<Transaction> = emptyList(),
    val isInvestAccountMock: Boolean = true
)
