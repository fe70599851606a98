/*
 * Runs the startup checks behind a splash screen: checkAppVersion confirms the app version is
 * supported, and then loadUser reads the stored user and, if one exists, fetches it fresh. Results
 * reach observers through three LiveData fields, which are posted from IO coroutines. The wait
 * before the user result is posted can be cut short with disableRetry.
 */
package com.atm.atm.features.splash.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventPublisherRepository
import app.splash.state.SplashNavigationData
import app.version.AppVersionRepository
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class SplashScreenViewModel(
    private val userRepository: UserRepository,
    private val appVersionRepository: AppVersionRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {
    val userLoadResult = MutableLiveData<SplashNavigationData>()
    val sessionAvailable = MutableLiveData<Boolean>()
    val initError = MutableLiveData<Exception>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Read on every pass of the wait loop in loadUser. Once cleared, nothing outside this class
     * can set it again.
     */
    var allowRetries = true
        private set

    fun disableRetry() {
        allowRetries = false
    }

    /**
     * Only a true result loads the user. A false or null result posts false to sessionAvailable,
     * and any exception goes to initError with no user load.
     */
    fun checkAppVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("TooGenericExceptionCaught")
            try {
                val isSupported = appVersionRepository.checkAppVersionsSupported()

                if (isSupported == true) {
                    loadUser()
                } else {
                    sessionAvailable.postValue(false)
                }
            } catch (e: Exception) {
                initError.postValue(e)
            }
        }
    }

    private fun loadUser() {
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("TooGenericExceptionCaught")
            try {
                var loadResult = userRepository.getUserData()
                // If there is no stored user, default navigation data is used and no fetch is
                // made. Otherwise the fetched result replaces the stored one, and only its first
                // error, if any, is passed on.
                val navigationData = if (loadResult.user == null) {
                    SplashNavigationData()
                } else {
                    loadResult = userRepository.fetchUserData()
                    SplashNavigationData(
                        loadResult.user,
                        loadResult.errors.firstOrNull()
                    )
                }

                // Hold the result back for up to five delays while allowRetries is still set
                var retryCount = 0
                // Each pass waits 200 ms, so the post is held back at most 1000 ms (5 × 200).
                // Calling disableRetry ends the wait at the next check.
                while (allowRetries && retryCount < 5) {
                    delay(RETRY_DELAY)
                    retryCount += 1
                    yield()
                }
                // postValue is needed because this runs on an IO thread and not the main thread.
                userLoadResult.postValue(navigationData)
            } catch (e: Exception) {
                // The event is published only when the message has this text. Every failure still
                // posts navigation data that carries the exception.
                if (e.message?.contains("hidden due to permissions") == true) {
                    publishEvent("start_up_user_fetch_failed")
                }

                userLoadResult.postValue(SplashNavigationData(error = e))
            }
        }
    }

    companion object {
        private const val RETRY_DELAY = 200L
    }
}
