package com.atm.atm.features.cash_advance.viewmodels

import android.content.res.Resources

import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope

import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.shared.ui.base.EventPublisherViewModel

import kotlinx.coroutines.launch

import mr.c1_2

import app.data.BankAccountRepository

import analytics.EventPublisherRepository

/**
 * Reports through two channels and returns nothing: a fetched account goes to bankAccount, and any
 * Exception goes to errors.
 */
class CashAdvanceIntroViewModel(
    private val bankRepository: BankAccountRepository,
    private val resources: Resources,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    val errors = u_2<Exception>()
    val bankAccount = u_2<BankAccount>()

    fun checkForExistingBankAccount() {
        // This runs in viewModelScope, so the fetch is cancelled when this view model is cleared.
        viewModelScope.launch(c1_2.c()) {
            try {
                bankAccount.p(bankRepository.fetchBankAccountCoroutine())
            } catch (e: Exception) {
                errors.p(e)
            }
        }
    }
}
