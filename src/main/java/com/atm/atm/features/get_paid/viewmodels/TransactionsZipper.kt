/*
 * Packs a history page, the dividend transactions and the negated isShowingStocks flag into a
 * Triple for the combineLatest in loadTransactions, so its third value is true when stocks aren't
 * showing.
 */
package com.atm.atm.features.get_paid.viewmodels

import com.atm.atm.features.get_paid.models.Transaction
import com.atm.atm.features.get_paid.models.TransactionHistoryResponse
import core.app.main.features.stocks.state.StocksState
import io.reactivex.functions.Function3

internal object TransactionsZipper : Function3<
        TransactionHistoryResponse,
        List<Transaction>,
        StocksState,
        Triple<TransactionHistoryResponse, List<Transaction>, Boolean>
> {
    override fun apply(
            t1: TransactionHistoryResponse,
            t2: List<Transaction>,
            t3: StocksState
    ) = Triple(t1, t2, !t3.isShowingStocks())
}
