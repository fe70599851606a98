package com.atm.atm.features.wallet.viewmodels

import android.content.res.Resources
import analytics.EventPublisherRepository
import androidx.lifecycle.u_2
import app.data.BankAccountRepository
import app.data.AppSettingsRepository
import app.invest.repository.StockRepository
import app.wallet.repository.PaymentRepository
import app.wallet.transactions.Transaction
import app.wallet.transactions.WithdrawFundsContent
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.shared.models.AppSettingsModel
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import mainthread.AndroidSchedulers
import portfolio.InvestmentAccount
import reactive.Flow
import scheduling.Schedulers

/**
 * Loads what the withdraw screen shows and submits withdrawals. Every subscription goes into
 * disposables, so its lifetime is tied to this view model.
 */
class WalletWithdrawFundsViewModel(
    private val resources: Resources,
    private val withdrawRepository: PaymentRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val stockRepository: StockRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository){
    val loading = u_2<Boolean>()
    val fundsState = u_2<WithdrawFundsContent>()
    val withdrawResult = u_2<Transaction>()
    val errorEvent = u_2<Exception>()

    fun withdraw(amount: Double?) {
        // A null amount is ignored. Nothing is submitted and loading keeps its current value.
        amount ?: return
        loading.p(true)
        // The request runs on the io scheduler and results arrive on the main thread. Both the
        // success path and the error path clear loading before they publish.
        val subscription = withdrawRepository.submitAmount(amount)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ newState ->
                loading.p(false)
                withdrawResult.p(newState)
            }, { throwable ->
                loading.p(false)
                errorEvent.p(throwable as Exception)
            })
        disposables.add(subscription)
    }

    fun loadFundsState() {
        loading.p(true)
        // combineLatest emits only after all three sources have emitted once, and again whenever
        // any one of them emits later. The first error from any source ends the stream and goes to
        // errorEvent.
        val subscription = Flow.combineLatest(
            bankAccountRepository.fetchBankAccount().toObservable(),
            appSettingsRepository.fetchAppSettingsNetwork(),
            stockRepository.investmentAccount.toObservable()
        ) { bankAccount, appSettings, investmentAccount ->
            combineFundsState(bankAccount, appSettings, investmentAccount)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ fundsState ->
                loading.p(false)
                this.fundsState.p(fundsState)
            }, { throwable ->
                loading.p(false)
                errorEvent.p(throwable as Exception)
            })
        disposables.add(subscription)
    }

    private fun combineFundsState(
        bankAccount: BankAccount,
        appSettings: AppSettingsModel,
        investmentAccount: InvestmentAccount
    ): WithdrawFundsContent {
        // The third argument is true only when the investment account is not a mock.
        return WithdrawFundsContent(
            bankAccount, appSettings, investmentAccount.isMock.not()
        )
    }

}
