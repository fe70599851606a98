/*
 * Handles a tap on the stock detail's trade button. It first publishes a sell event for an Owned
 * status or a buy event for Unknown, and nothing for pending states; then, unless the account is
 * locked, it posts to the view model's actions: Opened when the account is at its instrument limit
 * and the stock isn't held, otherwise Tapped with the symbol.
 */
package com.atm.atm.features.invest.viewmodels

import portfolio.AccountStatus as HoldingStatus
import portfolio.AddonInstrument as Instrument
import portfolio.InvestmentAccount

internal class BuySellTapAction(
        private val action: HoldingStatus,
        private val model: StockDetailFragmentViewModel,
        private val instrument: Instrument,
        private val investmentAccount: InvestmentAccount
) : () -> Unit {
    override fun invoke() {
        when (action) {
            is HoldingStatus.Owned -> {
                model.publishEvent(
                        "button_tap.stock_detail_sell",
                        mapOf("symbol" to instrument.symbol)
                )
            }
            is HoldingStatus.Unknown -> {
                model.publishEvent(
                        "button_tap.stock_detail_buy",
                        mapOf("symbol" to instrument.symbol)
                )
            }
            else -> {
            }
        }

        if(!investmentAccount.isLocked) {
            if(investmentAccount.hasManyInstruments() && action == HoldingStatus.Unknown) {
                model.getActions().postValue(ExplainerEvent.Opened)
            } else {
                model.getActions().postValue(ExplainerEvent.Tapped(instrument.symbol))
            }
        }
    }
}
