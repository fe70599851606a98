/*
 * Exposes state for the notifications screen on top of EventPublisherViewModel. errors is a
 * LiveData that carries exceptions to observers, and loadingState is a Compose flag that starts
 * false. The event repository is passed straight to the superclass.
 */
package com.atm.atm.features.notifications.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import analytics.EventPublisherRepository
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class NotificationsViewModel(

        private val application: ATMApplication,

        private val resources: Resources,

        eventPublisherRepository: EventPublisherRepository

) : EventPublisherViewModel(eventPublisherRepository) {

    val errors = MutableLiveData<Exception>()

    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    companion object
}
