/*
 * Signals navigation to the portfolio screen after a caller-chosen delay, through a LiveData that
 * the screen observes.
 */
package com.atm.atm.features.invest.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventPublisherRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InvestKYCCongratsViewModel(
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    val portfolioNavigation = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * The delay is in milliseconds and runs in viewModelScope, so the wait is bound to this view
     * model's lifetime.
     */
    fun navigateToPortfolioScreen(delay: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                delay(delay)
            } catch (e: Exception) {
                // navigate even if the wait was interrupted
            }
            // postValue is used because the coroutine runs on the IO dispatcher, not the main
            // thread.
            portfolioNavigation.postValue(true)
        }
    }
}
