/*
 * Signs a user in, either with an OAuth token and provider or with an email and password, and
 * turns the outcome into a LandingState, an error message or an exception posted to LiveData. Both
 * paths run in viewModelScope on the main dispatcher and clear placementDao users before signing
 * in. Each exit of the launched coroutine sets loading back to false. A user whose
 * registrationCompletedAt is set maps to Completed, and any other user maps to UserLoaded.
 */
package com.atm.atm.features.landing.viewmodels

import com.atm.atm.shared.data.repository.oAuthSignInUserCoroutine
import com.atm.atm.shared.data.repository.signInUserCoroutine
import analytics.EventPublisherRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.BankAccountRepository
import app.earn.bids.QuestionRepository
import app.graphql.input.OAuthProviderEnum
import app.graphql.input.SignInUserInput
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.atm.atm.shared.util.saveLastLoginEmail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.apollographql.apollo3.api.Optional

class LandingViewModel(
        val app: ATMApplication,
        val userRepository: UserRepository,
        private val questionRepository: QuestionRepository,
        private val bankAccountRepository: BankAccountRepository,
        val atmDatabase: ATMDatabase,
        eventPublisherRepository: EventPublisherRepository,
) : EventPublisherViewModel(eventPublisherRepository) {

    val userState = MutableLiveData<LandingState>()
    val error = MutableLiveData<Exception>()
    private val oathError = MutableLiveData<Exception>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    fun logInOAuth(token: String, provider: OAuthProviderEnum) {
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Stored users are deleted before the sign-in call, so they stay deleted even when
                // the sign-in then fails or throws.
                atmDatabase.placementDao.deleteAllUsers()
                val response = userRepository.oAuthSignInUserCoroutine(token, provider)
                // A non-empty errors list shows only its first entry and leaves userState
                // unchanged, even if the response also carries a user.
                if ((response.errors).isNotEmpty()) {
                    errorMessage.value = response.errors.first()
                } else {
                    // A null user makes this check false, so the user reaches UserLoaded(null)
                    // rather than Completed.
                    userState.value = if (response.user?.registrationCompletedAt != null) {
                        LandingState.Completed
                    } else {
                        LandingState.UserLoaded(response.user)
                    }
                }
                loading.value = false
            }catch (e: Exception) {
                loading.value = false
                error.value = e
            }
        }

    }

    fun loginEmailPassword(email: String?, password: String?) {
        // A missing email or password returns before loading is set and before any coroutine
        // starts, so the screen gets no feedback.
        if (email.isNullOrEmpty() || password.isNullOrEmpty()) return
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                atmDatabase.placementDao.deleteAllUsers()
                // signIn returns expected failures instead of throwing them, and null means
                // success; a failure is shown and the user stays on the sign-in screen.
                val e = userRepository.signInUserCoroutine(SignInUserInput(
                        email = Optional.present(email), password = Optional.present(password)
                ))
                if (e != null) {
                    loading.value = false
                    errorMessage.value = e.message
                    return@launch
                }
                // The user is fetched in a second call here, while the OAuth path reads the user
                // from its sign-in response.
                val userData = userRepository.getUserData()
                // The email is saved only after both sign-in and getUserData succeed. A failed
                // sign-in or a throw from either skips this.
                app.applicationContext.saveLastLoginEmail(email)
                userState.value = if (userData.user?.registrationCompletedAt != null) {
                    LandingState.Completed
                } else {
                    LandingState.UserLoaded(userData.user)
                }
                loading.value = false
            } catch (e: Exception) {
                loading.value = false
                error.value = e
            }
        }

    }
}
