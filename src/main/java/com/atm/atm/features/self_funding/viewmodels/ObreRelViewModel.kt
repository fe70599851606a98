/*
 * Drives a deposit screen through ObreRelRepository, BankAccountRepository and
 * AppSettingsRepository. init loads any saved recurring deposit configuration and the linked bank
 * account; onDepositInputNext checks the account and the amount limits; submitDeposit then sends a
 * one-time deposit, creates a weekly recurring deposit or updates the existing one. Outcomes reach
 * the UI through depositStatusEvents, failures through errorEvents and progress through
 * loadingState, while Compose state fields hold the current choice and the validation message.
 * submitDeposit depends on init having run first, because the recurring calls need the loaded
 * account and the choice between create and update depends on the saved configuration.
 */
package com.atm.atm.features.self_funding.viewmodels

import analytics.EventPublisherRepository
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.BankAccountRepository
import app.data.AppSettingsRepository
import app.funding.deposit.DepositChoice
import app.graphql.input.DepositInterval
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.features.self_funding.models.UserRecurringDepositConfiguration
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import obreRel.ObreRelRepository

class ObreRelViewModel(
    val obreRelRepository: ObreRelRepository,
    private val eventPublisherRepository: EventPublisherRepository,
    val bankAccountRepository: BankAccountRepository,
    val appSettingsRepository: AppSettingsRepository,
    private val resources: Resources,
) : EventPublisherViewModel(eventPublisherRepository) {
    val depositStatusEvents = MutableLiveData<ObreRelEvent>()
    val errorEvents = MutableLiveData<Exception>()
    /**
     * Each network path posts true before launching and false on both its success and its catch
     * branch, so a spinner is cleared whichever way the call ends.
     */
    val loadingState = MutableLiveData<Boolean>(false)
    /**
     * Holds the message chosen by validateDepositAmount, or null when the amount passed.
     */
    val validationError = mutableStateOf<String?>(null)

    val selectedBankAccount = mutableStateOf<BankAccount?>(null)
    val recurringDepositConfiguration = mutableStateOf<UserRecurringDepositConfiguration?>(null)
    val depositType = mutableStateOf<DepositChoice>(DepositChoice.WeeklyDeposit(5.0))
    /**
     * Non-null only when init found a saved configuration; it is what makes submitDeposit update
     * rather than create.
     */
    val recurringSelection = mutableStateOf<DepositChoice.WeeklyDeposit?>(null)

    fun init(input: String? = null) {
        loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // If the repository returns null or an empty list, apply still runs with a null
                // receiver, so the null check leaves both fields untouched.
                obreRelRepository.recurringDeposits()?.firstOrNull().apply {
                    if (this != null) {
                        recurringDepositConfiguration.value = this
                        recurringSelection.value = DepositChoice.WeeklyDeposit(this.amount)
                    }
                }
                // Runs after the configuration load, and any exception in either step skips the
                // AccountLoaded event.
                val bankAccount = bankAccountRepository.fetchBankAccountCoroutine()
                selectedBankAccount.value = bankAccount

                depositStatusEvents.postValue(ObreRelEvent.Outcome.AccountLoaded)

                loadingState.postValue(false)
            } catch (e: Exception) {
                loadingState.postValue(false)
                errorEvents.postValue(e)
            }
        }
    }

    fun onDepositInputNext() {
        loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val depositLimits = appSettingsRepository.fetchDepositLimits()
                // A missing account or one without a branch code yields BankAccountRequired, and
                // the amount is not checked at all.
                if (selectedBankAccount.value?.hasBranchCode() == true) {
                    // A failed check posts no event; the UI learns of it only through
                    // validationError.
                    if (validateDepositAmount(depositLimits)) {
                        depositStatusEvents.postValue(ObreRelEvent.Outcome.Proceed)
                    }
                } else {
                    depositStatusEvents.postValue(ObreRelEvent.Outcome.BankAccountRequired)
                }
                loadingState.postValue(false)
            } catch (e: Exception) {
                loadingState.postValue(false)
                errorEvents.postValue(e)
            }
        }
    }

    fun submitDeposit() {
        // A null amount makes the whole submit a no-op with no event or error.
        depositType.value.amount?.let {
            if (depositType.value is DepositChoice.OneTimeDeposit) {
                oneTimeDeposit(it)
            } else {
                // For example, with a saved weekly configuration the amount goes to
                // updateRecurringDeposit; without one it goes to recurringDeposit.
                if (recurringSelection.value != null) {
                    updateRecurringDeposit(it)
                } else {
                    recurringDeposit(it)
                }
            }
        }
    }

    private fun oneTimeDeposit(amount: Double) {
        loadingState.postValue(true)

        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The status event is posted only when the repository returns a non-null result; a
                // null result just clears loading.
                obreRelRepository.createOnetimeDeposit(amount)?.apply {
                    depositStatusEvents.postValue(ObreRelEvent.Outcome.RecurringDepositStatus(false))
                }
                loadingState.postValue(false)
            } catch (e: Exception) {
                loadingState.postValue(false)
                errorEvents.postValue(e)
            }
        }
    }

    private fun recurringDeposit(amount: Double) {
        val accountId = selectedBankAccount.value?.accountName
        // Without a loaded account nothing is sent and no loading or error is posted.
        if (accountId != null) {
            loadingState.postValue(true)
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    obreRelRepository.createRecurringDeposit(
                        amount,
                        DepositInterval.WEEKLY,
                        accountId
                    )?.apply {
                        depositStatusEvents.postValue(ObreRelEvent.Outcome.RecurringDepositStatus(false))
                    }
                    loadingState.postValue(false)
                } catch (e: Exception) {
                    loadingState.postValue(false)
                    errorEvents.postValue(e)
                }
            }
        }
    }

    private fun updateRecurringDeposit(amount: Double) {
        val accountId = selectedBankAccount.value?.accountName
        val configurationId = recurringDepositConfiguration.value?.id
        // Both the saved configuration id and the account are required; otherwise the call returns
        // without any feedback.
        if (configurationId != null && accountId != null) {
            loadingState.postValue(true)
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    obreRelRepository.updateRecurringDeposit(
                        id = configurationId,
                        amount = amount,
                        depositInterval = DepositInterval.WEEKLY,
                        bankAccountId = accountId
                    )?.apply {
                        // Updates post true, while both creation paths post false.
                        depositStatusEvents.postValue(ObreRelEvent.Outcome.RecurringDepositStatus(true))
                    }
                    loadingState.postValue(false)
                } catch (e: Exception) {
                    loadingState.postValue(false)
                    errorEvents.postValue(e)
                }
            }
        }
    }

    // depositLimits holds the lower (first) and upper (second) bound of the deposit amount
    private fun validateDepositAmount(depositLimits: Pair<Int?, Int?>): Boolean {
        // Records the tapped amount and frequency before validation, so the event is published
        // whether or not the amount passes.
        val props =
            mutableMapOf(
                "amount" to depositType.value.amount.toString(),
                "frequency" to
                    (if (depositType.value is DepositChoice.WeeklyDeposit) {
                        "weekly"
                    } else {
                        "one_time"
                    })
            )
        publishEvent("button_tap.deposit_funds_next", props)

        // The empty case is checked first, which is what keeps the later non-null assertions from
        // throwing; limits missing from settings fall back to 200 and 1. For example, 250 with no
        // upper limit gives the exceed message, 0.5 with no lower limit gives the minimum message,
        // and 50 gives null.
        validationError.value =
            when {
                // no amount has been entered
                depositType.value.amount == null ->
                    resources.getString(R.string.deposit_amount_cannot_be_empty)

                // amount is over the upper limit
                depositType.value.amount!! >
                    (depositLimits.second ?: 200) ->
                    resources.getString(R.string.deposit_amount_cannot_exceed_200)

                // amount is under minimum
                depositType.value.amount!! <
                    (depositLimits.first ?: 1) ->
                    resources.getString(R.string.deposit_amount_must_be_at_least_1)

                else -> null
            }
        // The result is read back from the state just set, so the caller and the UI see the same
        // outcome.
        return validationError.value == null
    }

    fun hasRecurringSelection(): Boolean {
        return recurringSelection.value != null
    }

    /**
     * Refetches the account after linking and then reruns the next-step check, so a newly linked
     * account with a branch code can proceed straight away; this fetch sets no loading state of
     * its own.
     */
    fun onLinkBank() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val bankAccount = bankAccountRepository.fetchBankAccountCoroutine()
                selectedBankAccount.value = bankAccount

                onDepositInputNext()
            } catch (e: Exception) {
                errorEvents.postValue(e)
            }
        }
    }
}
