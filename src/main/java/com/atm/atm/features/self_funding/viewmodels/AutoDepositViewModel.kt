/*
 * Loads a bank account together with the user's recurring deposit setting, lets that setting be
 * deleted, and reports progress through observable fields. init fetches the deposit list, then the
 * account, and stores both in accountState. cancelAutoDeposit reads the setting id from
 * accountState, so it deletes nothing until init has succeeded. Both methods set loading to true
 * before launching and back to false on success or failure, and send any failure to error.
 */
package com.atm.atm.features.self_funding.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.atm.atm.features.self_funding.models.BankAccountWithRecurringDeposit
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import app.data.BankAccountRepository
import analytics.EventPublisherRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obreRel.ObreRelRepository

class AutoDepositViewModel(
    val obreRelRepository: ObreRelRepository,
    val bankAccountRepository: BankAccountRepository,
    private val eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {
    val error = MutableLiveData<Exception>()
    val accountState: MutableState<BankAccountWithRecurringDeposit?> = mutableStateOf(null)
    val cancelSuccess = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun cancelAutoDeposit() {
        loading.value = true

        // Runs on the main dispatcher because LiveData.value may only be set from the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // With no loaded state or no setting id, no delete happens and cancelSuccess stays
                // unset, though loading is still cleared.
                accountState.value?.userRecurringDepositConfiguration?.id?.let {
                    val result = obreRelRepository.deleteRecurringDeposit(it)

                    cancelSuccess.value = result
                }

                loading.value = false
            } catch (e: Exception) {
                loading.value = false
                error.value = e
            }
        }
    }

    fun init() {
        loading.value = true

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = obreRelRepository.recurringDeposits()
                val account = bankAccountRepository.fetchBankAccountCoroutine()

                accountState.value = BankAccountWithRecurringDeposit(
                    bankAccount = account,
                    userRecurringDepositConfiguration = result?.firstOrNull()
                )

                loading.value = false
            } catch (e: Exception) {
                loading.value = false
                error.value = e
            }
        }
    }
}
