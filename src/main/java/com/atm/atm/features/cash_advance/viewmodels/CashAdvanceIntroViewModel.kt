/*
 * Checks whether the user already has a bank account. checkForExistingBankAccount launches a
 * coroutine on the main dispatcher that asks the repository for the account. The result is posted
 * to bankAccount, or any thrown exception is posted to errors.
 */
package com.atm.atm.features.cash_advance.viewmodels

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.shared.ui.base.EventPublisherViewModel

import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

import app.data.BankAccountRepository

import analytics.EventPublisherRepository

class CashAdvanceIntroViewModel(
    private val bankRepository: BankAccountRepository,
    private val resources: Resources,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    val errors = MutableLiveData<Exception>()
    val bankAccount = MutableLiveData<BankAccount>()

    /**
     * Each call launches a new coroutine, so repeated calls each fetch again, and each result is
     * posted in turn.
     */
    fun checkForExistingBankAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // postValue hands the value to the main thread later, so observers see it on a
                // following main-thread pass rather than within this call.
                bankAccount.postValue(bankRepository.fetchBankAccountCoroutine())
            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }
}
