/*
 * Stock screen state: either a loading flag, or a completion that wraps a privately held boolean.
 */
package com.atm.atm.features.invest.viewmodels

sealed class StockExchangeUiState {
  class Loading(val loading: Boolean) : StockExchangeUiState()
  class Completed(private val bought: Boolean) : StockExchangeUiState()
}
