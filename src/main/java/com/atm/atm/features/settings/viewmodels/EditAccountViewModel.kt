/*
 * Backs an account-settings edit screen through LiveData the UI observes: user content, a loading
 * flag, two error channels, a prompt state and a text message. A long-lived RxJava subscription
 * keeps userData in step with the repository's user stream. Each action (email submit, code
 * resend, code verify, profile update, email fetch, email resend) starts its own RxJava chain or
 * coroutine and writes results on the main thread. Rx chains go into the inherited disposables and
 * are released together with the user subscription in onCleared. scheduleStateReset returns state
 * to DefaultPrompt three seconds after it is called.
 */
package com.atm.atm.features.settings.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.list.AccountSettingsUserContentModel
import app.userdata.UserData
import analytics.EventPublisherRepository
import com.atm.atm.application.ATMApplication
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.data.repository.UserUpdate
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class EditAccountViewModel(
    val resources: Resources,
    val userRepository: UserRepository,
    private val applicationContext: ATMApplication,
    eventPublisherRepository: EventPublisherRepository
    ) : EventPublisherViewModel(eventPublisherRepository) {

    val userData = MutableLiveData<AccountSettingsUserContentModel>()
    val loading = MutableLiveData<Boolean>()
    val handledError = MutableLiveData<Exception>()
    val error = MutableLiveData<Exception>()
    val state = MutableLiveData<SettingsPrompt>()
    val message = MutableLiveData<String>()

    /**
     * The map runs on the io scheduler because subscribeOn sets where upstream work happens, while
     * observeOn moves only the LiveData writes to the main thread. Since parseUser can throw, one
     * bad UserData ends this stream through the error callback, and no later user updates arrive.
     */
    private val subscription = userRepository.observeUser()
        .map { parseUser(it) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe({
            userData.value = it
        }, {

            error.value = it as Exception
        })

    /**
     * Rejects a UserData that has no user or has any errors. It rethrows the first recorded error,
     * or an IllegalStateException when the error list is empty, so callers get either a built
     * model or an exception.
     */
    private fun parseUser(d: UserData): AccountSettingsUserContentModel {
        if (d.user == null || d.errors.isNotEmpty()) {
            throw d.errors.firstOrNull() ?: IllegalStateException("User data contains no user")
        }
        return AccountSettingsUserContentModel(applicationContext, d.user!!)
    }

    /**
     * A null email returns before loading is set, so no spinner is left showing.
     */
    fun submitEmail(email: String?) {
        if (email == null) {
            return
        }
        loading.value = true

        disposables.add(userRepository.confirmPhone(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state.value = SettingsPrompt.TogglePrompt(it)

                loading.value = false
            }, {

                loading.value = false

                // Errors may arrive wrapped in a CompositeException, and only its first inner
                // exception is checked for HandledException. A handled exception's first error
                // goes to handledError rather than error.
                if (it is CompositeException && it.exceptions.first() is HandledException) {
                    handledError.value = (it.exceptions.first() as HandledException).errors.first()
                } else if (it is HandledException) {
                    handledError.value = it.errors.first()
                } else {
                    error.value = it as Exception
                }
            }))
    }

    fun scheduleStateReset() {
        // Timer errors also fall back to DefaultPrompt, so the state is reset either way.
        disposables.add(Single.timer(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state.value = SettingsPrompt.DefaultPrompt
            }, {
                state.value = SettingsPrompt.DefaultPrompt
            }))
    }

    fun resendVerificationCode() {
        loading.value = true

        disposables.add(userRepository.resendPhoneVerification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                message.value = resources.getString(R.string.verification_code_resent)

                loading.value = false
            }, {

                loading.value = false

                // Unlike submitEmail, handled errors here go to error, not handledError.
                if (it is HandledException) {
                    error.value = it.errors.first()
                } else {
                    error.value = it as Exception
                }
            }))
    }

    fun update(input: UserUpdate) {
        loading.value = true

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val data = userRepository.updateUser(input)

                // Parsing runs off the main thread
                val user = withContext(Dispatchers.Default) {
                    parseUser(data)
                }

                // The event is published and loading cleared only after parsing succeeds. A parse
                // failure lands in the catch, which just clears loading and sets error.
                publishEvent("info_update")

                loading.value = false

                // Each update kind maps to its own prompt; for example, a PhoneUpdate yields
                // ReadyPrompt, and any unlisted type yields OffPrompt. State is set before
                // userData, so observers see the prompt first.
                state.value = when (input) {
                    is UserUpdate.EmailUpdate -> SettingsPrompt.GrantedPrompt
                    is UserUpdate.PhoneUpdate -> SettingsPrompt.ReadyPrompt
                    is UserUpdate.PasswordVerifyUpdate -> SettingsPrompt.DeniedPrompt
                    else -> SettingsPrompt.OffPrompt
                }

                userData.value = user
            } catch(e: Exception) {
                loading.value = false
                error.value = e
            }
        }
    }

    fun verifyCode(verificationCode: String) {
        loading.value = true
        disposables.add(userRepository.confirmPhone(verificationCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({isVerified ->
                loading.value = false
                // A false result clears loading but leaves state unchanged.
                if (isVerified) {
                    state.value = SettingsPrompt.OffPrompt
                }
            }, {
                if (it is HandledException) {
                    error.value = it.errors.first()
                } else {
                    error.value = it as Exception
                }
                loading.value = false
            }))
    }

    /**
     * Both the per-action chains and the user stream are disposed, so no Rx callback writes to
     * LiveData after the ViewModel is cleared. Coroutines end with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        subscription.dispose()
    }

    fun fetchEmail() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val user = userRepository.fetchUserData()
                // A user with no email yields MessagePrompt(null). Unlike update, this method
                // never touches loading.
                state.value = SettingsPrompt.MessagePrompt(user.user?.email)
            } catch(e: Exception) {
                error.value = e
            }
        }
    }

    fun resendEmailVerification() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                userRepository.resendEmailVerification()
                // BlockedPrompt is set only after the resend returns without throwing.
                state.value = SettingsPrompt.BlockedPrompt
            } catch(e: Exception) {
                error.value = e
            }
        }
    }

    companion object
}
