/*
 * Holds a flag that becomes true after a chosen delay, letting a screen reveal its close button
 * later.
 */
package com.atm.atm.shared.ui.base

import analytics.EventPublisherRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebViewViewModel(eventPublisherRepository: EventPublisherRepository) :
    EventPublisherViewModel(eventPublisherRepository) {
    val closeButtonVisible = MutableLiveData<Boolean>()

    fun delayCloseButton(delay: Long) {
        // The catch also covers cancellation when the scope clears, so any exception still sets
        // the flag to true.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                delay(delay)
                closeButtonVisible.value = true
            } catch (e: Exception) {
                closeButtonVisible.value = true
            }
        }
    }
}
