/*
 * Holds loading, error and email-address state for the email-change verification screen as private
 * LiveData, and releases its subscriptions when the ViewModel is cleared.
 */
package com.atm.atm.features.settings.viewmodels

import androidx.lifecycle.MutableLiveData
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import analytics.EventPublisherRepository

/**
 * ViewModel for the email-change verification screen.
 */
class EditAccountEmailVerificationViewModel(
    private val userRepository: UserRepository,
    private val applicationContext: ATMApplication,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    private val isLoading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Exception>()
    private val emailAddress = MutableLiveData<String>()

    /**
     * Runs the base cleanup first, then clears disposables so pending subscriptions stop once the
     * ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
