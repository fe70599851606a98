/*
 * Sends a password-reset request for an email through UserRepository on an IO thread and reports
 * progress, the outcome and any failure back on the main thread through three LiveData fields.
 * Each subscription is added to disposables, which onCleared disposes so no callback reaches the
 * LiveData after the ViewModel is cleared.
 */
package com.atm.atm.features.landing.viewmodels

import analytics.EventPublisherRepository
import androidx.lifecycle.MutableLiveData
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ForgotPasswordViewModel(private val userRepository: UserRepository,
                              eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Exception>()
    val result = MutableLiveData<Pair<String, Boolean>>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * A null or empty email returns at once without setting loading, so observers see no change at
     * all.
     */
    fun requestPasswordReset(email: String?) {
        if (email.isNullOrEmpty()) return
        loading.value = true
        disposables.add(userRepository
                .forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    loading.value = false
                    // The email is paired with the repository's Boolean so an observer knows which
                    // address the result belongs to.
                    this.result.value = Pair(email, result)
                }, { ex ->
                    loading.value = false
                    error.value = ex as Exception
                })
        )
    }
}
