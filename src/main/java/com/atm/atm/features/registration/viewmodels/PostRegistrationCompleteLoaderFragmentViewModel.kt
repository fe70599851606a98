/*
 * Posts true to finished one second after delayFinish is called, giving an observer a single
 * signal to move on from a loader screen.
 */
package com.atm.atm.features.registration.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PostRegistrationCompleteLoaderFragmentViewModel : ViewModel() {
    val finished: MutableLiveData<Boolean> = MutableLiveData()
    fun delayFinish() {
        // The coroutine runs on Dispatchers.Default, off the main thread, so both branches use
        // postValue rather than setting the value directly; the catch also posts true, so finished
        // still receives true if delay throws.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                delay(1000)
                finished.postValue(true)
            } catch (e: Exception) {
                finished.postValue(true)
            }
        }
    }

    companion object
}
