/*
 * Loads and exposes data for a withdraw-funds screen through LiveData fields. loadData combines
 * the bank account and app settings from two repositories via AccountSummaryCombiner into one
 * AccountSummary, and withdrawFunds asks the withdraw repository for a Transaction. Both requests
 * are added to the same disposables holder and share the loading and error fields. Each request
 * raises loading before it starts and lowers it in both its success and failure handlers, so
 * loading drops however the request ends.
 */
package com.atm.atm.features.get_paid.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.core.features.bankaccount.models.BankAccount
import app.base.core.features.bankaccount.repository.BankAccountRepository
import app.base.core.features.withdraw.repository.WithdrawRepository
import app.base.core.shared.settings.AppSettings
import com.atm.atm.features.get_paid.models.AccountSummary
import com.atm.atm.features.get_paid.models.Transaction
import com.atm.atm.shared.data.repository.AppSettingsRepository
import l.a.u.b
import l.a.v.d

class GetPaidWithdrawFundsViewModel(
        resources: Resources,
        private val withdrawRepository: WithdrawRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val appSettingsRepository: AppSettingsRepository
) : ViewModel() {
    private val disposables = b()

    /**
     * Both requests use this one flag, so if they overlap, the first to finish lowers it while the
     * other is still running.
     */
    val loading = MutableLiveData<Boolean>()
    val summary = MutableLiveData<AccountSummary>()
    val withdrawResult = MutableLiveData<Transaction>()
    val error = MutableLiveData<Throwable>()

    fun loadData() {
        loading.b(true)

        disposables.b(l.a.c.a(bankAccountRepository.getBankAccount().a(), appSettingsRepository.getAppSettings().a(), AccountSummaryCombiner)
                .a(l.a.t.b.a.a())
                .b(l.a.z.a.b())
                .a(d<AccountSummary> {
                    loading.b(false)
                    summary.b(it)
                }, d<Throwable> {
                    loading.b(false)
                    error.b(it)
                }))
    }

    fun withdrawFunds(amount: Double?) {
        // A null amount ends the call before loading is raised, so no request is made and no field
        // changes.
        amount ?: return
        loading.b(true)

        disposables.b(withdrawRepository.withdraw(amount)
                .a(l.a.t.b.a.a())
                .b(l.a.z.a.b())
                .a(d<Transaction> {
                    loading.b(false)
                    withdrawResult.b(it)
                }, d<Throwable> {
                    loading.b(false)
                    error.b(it)
                }))
    }

    /**
     * Takes the bank account first and the settings second, and wraps both unchanged in an
     * AccountSummary.
     */
    private object AccountSummaryCombiner : l.a.v.b<BankAccount, AppSettings, AccountSummary> {
        override fun a(t1: BankAccount, t2: AppSettings): AccountSummary {
            return AccountSummary(t1, t2)
        }
    }
}
