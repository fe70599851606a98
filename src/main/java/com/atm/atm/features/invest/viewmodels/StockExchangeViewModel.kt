/*
 * Drives a stock detail screen and add or remove orders through RxJava streams from
 * StockRepository. The results come back on the Android main thread and go into LiveData. Each
 * request first sets Loading(true) and sets Loading(false) after it succeeds or fails. An order
 * that emits true also pushes Completed before Loading(false). All subscriptions go into the base
 * class's disposables and are disposed in onCleared.
 */
package com.atm.atm.features.invest.viewmodels

import analytics.EventPublisherRepository
import androidx.lifecycle.MutableLiveData
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.saveBooleanPreference
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function3
import app.stock.model.StockExchangeContentModel
import portfolio.AddonInstrument
import portfolio.InvestmentAccount
import app.invest.repository.StockRepository

class StockExchangeViewModel(
  private val stockRepository: StockRepository,
  private val appContext: ATMApplication,
  eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

  companion object

  val errorLiveData = MutableLiveData<Exception>()
  val stockDetailsLiveData = MutableLiveData<StockExchangeContentModel>()
  val stateLiveData = MutableLiveData<StockExchangeUiState>()

  /**
   * A null symbol throws at once, before any loading state is posted.
   */
  fun loadStock(symbol: String?) {
    if (symbol == null) {
      throw Throwable("Stock ID Must not be Null")
    }
    stateLiveData.value = StockExchangeUiState.Loading(true)
    // combineLatest emits only after all three sources have emitted at least once, and it rebuilds
    // the details again each time any of them emits.
    val stockObservable =
      Observable.combineLatest(
        stockRepository.isStockMarketOpen().toObservable(),
        stockRepository.getAddonInstrument(symbol).toObservable(),
        stockRepository.getInvestmentAccount().toObservable(),
        Function3 { isOpen: Boolean, stock: AddonInstrument, account: InvestmentAccount ->
          buildStockDetails(symbol, isOpen, stock, account)
        }
      ).observeOn(AndroidSchedulers.mainThread())
    disposables.add(
      stockObservable.subscribe({
        // Details are set before the loading flag clears, so observers already have the data when
        // the spinner hides.
        stockDetailsLiveData.value = it
        stateLiveData.value = StockExchangeUiState.Loading(false)
      }, {
        errorLiveData.value = it as Exception
        stateLiveData.value = StockExchangeUiState.Loading(false)
      })
    )
  }

  /**
   * Calls removeAddonInstrument for the symbol, and the Completed state carries isSellOrder.
   */
  fun purchaseStock(symbol: String, name: String, isSellOrder: Boolean) {
    this.stateLiveData.value = StockExchangeUiState.Loading(true)

    disposables.add(
      stockRepository.removeAddonInstrument(symbol)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // A false emission skips Completed and only clears the loading flag.
          if (it) {
            this.stateLiveData.value = StockExchangeUiState.Completed(isSellOrder)
          }
          this.stateLiveData.value = StockExchangeUiState.Loading(false)
        }, {
          // Here the loading flag is cleared before the error is posted, which is the reverse of
          // the order in loadStock.
          this.stateLiveData.value = StockExchangeUiState.Loading(false)
          errorLiveData.value = it as Exception
        })
    )
  }

  /**
   * The parameter named it is the market-open flag from isStockMarketOpen, and the percentage and
   * dash values are fixed strings.
   */
  private fun buildStockDetails(
    id: String,
    it: Boolean,
    stock: AddonInstrument,
    account: InvestmentAccount
  ): StockExchangeContentModel {
    // This is true when the account does not hold the id yet, so the screen offers an add, and the
    // count below depends on that choice.
    val isAdd = account.lacksInstrument(id)
    return StockExchangeContentModel(
      stock.symbol,
      it,
      isAdd,
      account.countInstruments(isAdd),
      stock.name,
      "5%",
      "---"
    )
  }

  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  /**
   * Calls assignAddonInstrument for the symbol, and the Completed state carries
   * isAdminEquityPortfolio.
   */
  fun submitOrder(symbol: String, name: String, isAdminEquityPortfolio: Boolean) {
    this.stateLiveData.value = StockExchangeUiState.Loading(true)

    disposables.add(
      stockRepository.assignAddonInstrument(symbol)
        .doOnNext {
          // Runs before observeOn, so it runs on the upstream thread. It sets the flag on any
          // emission, including false, and writes it only once.
          if (!getBooleanPreference(appContext, "pref_has_bought_stock_before", false)) {
            saveBooleanPreference(appContext, "pref_has_bought_stock_before", true)
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          if (it) {
            this.stateLiveData.value = StockExchangeUiState.Completed(isAdminEquityPortfolio)
          }
          this.stateLiveData.value = StockExchangeUiState.Loading(false)
        }, {
          this.stateLiveData.value = StockExchangeUiState.Loading(false)
          errorLiveData.value = it as Exception
        })
    )
  }
}
