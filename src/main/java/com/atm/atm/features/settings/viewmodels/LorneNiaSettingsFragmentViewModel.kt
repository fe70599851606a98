/*
 * A view model for a settings screen that hands the event publisher repository to its base class
 * and keeps resources, the user state repository, the application and three LiveData holders as
 * private properties.
 */
package com.atm.atm.features.settings.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import analytics.EventPublisherRepository
import app.data.UserStateRepository
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.ui.base.EventPublisherViewModel

/**
 * [EventPublisherViewModel] for the location rewards settings screen.
 *
 */
class LorneNiaSettingsFragmentViewModel(
    private val resources: Resources,
    private val userStateRepository: UserStateRepository,
    private val applicationContext: ATMApplication,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository)  {


    /**
     * A MutableLiveData built with no argument holds null until a value is set or posted.
     */
    private val booleanLiveData = MutableLiveData<Boolean>()
    private val exceptionLiveData = MutableLiveData<Exception>()
    private val anyLiveData = MutableLiveData<Any>()

}
