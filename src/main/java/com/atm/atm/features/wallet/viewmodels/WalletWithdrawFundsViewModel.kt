/*
 * Drives a withdraw-funds screen through four LiveData fields. loadFundsState gathers the bank
 * account, app settings and investment account into one WithdrawFundsContent. withdraw submits an
 * amount and publishes the returned Transaction. Both calls set loading to true before subscribing
 * and back to false in either outcome, and both send failures to errorEvent. Repository work is
 * subscribed on the io scheduler, and results arrive on the main thread.
 */
package com.atm.atm.features.wallet.viewmodels

import android.content.res.Resources
import analytics.EventPublisherRepository
import androidx.lifecycle.MutableLiveData
import app.data.BankAccountRepository
import app.data.AppSettingsRepository
import app.invest.repository.StockRepository
import app.wallet.repository.PaymentRepository
import app.wallet.transactions.Transaction
import app.wallet.transactions.WithdrawFundsContent
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.shared.models.AppSettingsModel
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import portfolio.InvestmentAccount
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class WalletWithdrawFundsViewModel(
    private val resources: Resources,
    private val withdrawRepository: PaymentRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val stockRepository: StockRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository){
    val loading = MutableLiveData<Boolean>()
    val fundsState = MutableLiveData<WithdrawFundsContent>()
    val withdrawResult = MutableLiveData<Transaction>()
    val errorEvent = MutableLiveData<Exception>()

    fun withdraw(amount: Double?) {
        // A null amount returns at once and leaves every LiveData untouched.
        amount ?: return
        loading.postValue(true)
        val subscription = withdrawRepository.submitAmount(amount)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ newState ->
                loading.postValue(false)
                withdrawResult.postValue(newState)
            }, { throwable ->
                loading.postValue(false)
                errorEvent.postValue(throwable as Exception)
            })
        // The subscription is registered in the inherited disposables so it can be released with
        // the rest.
        disposables.add(subscription)
    }

    fun loadFundsState() {
        loading.postValue(true)
        // combineLatest emits only after all three sources have each emitted, and an error from
        // any one of them ends the whole stream through the error handler.
        val subscription = Observable.combineLatest(
            bankAccountRepository.fetchBankAccount().toObservable(),
            appSettingsRepository.fetchAppSettingsNetwork().toObservable(),
            stockRepository.getInvestmentAccount().toObservable()
        ) { bankAccount, appSettings, investmentAccount ->
            combineFundsState(bankAccount, appSettings, investmentAccount)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ fundsState ->
                loading.postValue(false)
                this.fundsState.postValue(fundsState)
            }, { throwable ->
                loading.postValue(false)
                errorEvent.postValue(throwable as Exception)
            })
        disposables.add(subscription)
    }

    private fun combineFundsState(
        bankAccount: BankAccount,
        appSettings: AppSettingsModel,
        investmentAccount: InvestmentAccount
    ): WithdrawFundsContent {
        // The third argument is true when the investment account is not a mock one; for example,
        // isMock = false gives true.
        return WithdrawFundsContent(
            bankAccount, appSettings, investmentAccount.isMock.not()
        )
    }

}
