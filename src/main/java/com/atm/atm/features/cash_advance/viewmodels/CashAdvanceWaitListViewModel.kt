/*
 * Tracks whether the user is on the cash advance wait list and lets them join it. Both public
 * methods follow the same order: set loading, launch a coroutine, call the opt-ins repository, and
 * map a valid "cash_advance" opt-in to ContentState.Empty or anything else to
 * ContentState.Loading. Failures clear loading and post the exception to errors.
 */
package com.atm.atm.features.cash_advance.viewmodels

import android.content.res.Resources

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.atm.atm.shared.ui.base.EventPublisherViewModel

import analytics.EventPublisherRepository

import app.data.FeatureOptInsRepository
import app.data.ContentState

import kotlinx.coroutines.launch

class CashAdvanceWaitListViewModel(
    private val resources: Resources,
    private val featureOptInsRepository: FeatureOptInsRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    val errors = MutableLiveData<Exception>()
    val loading = mutableStateOf(false)
    /**
     * Starts as Failed and keeps that value until a call completes without throwing; an exception
     * leaves the previous status in place.
     */
    val waitListStatus = mutableStateOf<ContentState>(ContentState.Failed)
    val events = MutableLiveData<WaitListEvent>()

    fun fetchCashAdvanceWaitListStatus() {
        loading.value = true
        viewModelScope.launch {
            try {
                val optIns = featureOptInsRepository.fetchFeatureOptIns()
                // Only the first opt-in whose feature is exactly "cash_advance" counts; a missing
                // entry and an invalid one both lead to Loading.
                val cashAdvance = optIns.find { it.feature == "cash_advance" }
                waitListStatus.value = if (cashAdvance != null && cashAdvance.isValid()) {
                    ContentState.Empty
                } else {
                    ContentState.Loading
                }
                loading.value = false
            } catch (e: Exception) {
                // Loading is cleared on both the success and the failure path, so the progress
                // state always ends once the coroutine finishes.
                loading.value = false
                errors.postValue(e)
            }
        }
    }

    fun joinWaitList() {
        loading.value = true
        viewModelScope.launch {
            try {
                val optIn = featureOptInsRepository.userFeatureOptIn("cash_advance")
                if (optIn.isValid()) {
                    waitListStatus.value = ContentState.Empty
                    // Only the join path emits JoinedEvent; fetching the status updates
                    // waitListStatus without posting an event.
                    events.postValue(WaitListEvent.JoinedEvent)
                } else {
                    waitListStatus.value = ContentState.Loading
                }
                loading.value = false
            } catch (e: Exception) {
                loading.value = false
                errors.postValue(e)
            }
        }
    }
}
