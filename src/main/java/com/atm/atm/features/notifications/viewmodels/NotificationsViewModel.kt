package com.atm.atm.features.notifications.viewmodels

import android.content.res.Resources
import androidx.lifecycle.u_2
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import analytics.EventPublisherRepository
import u0.g
import u0.w0_2

class NotificationsViewModel(

        private val application: ATMApplication,

        private val resources: Resources,

        eventPublisherRepository: EventPublisherRepository

) : EventPublisherViewModel(eventPublisherRepository) {

    val errors = u_2<Exception>()

    /**
     * Starts as false, so nothing reads as loading until a load sets it.
     */
    val loadingState: w0_2<Boolean> = g(false)

    companion object
}
