/*
 * Drives the phone login screen: each public call starts a database or network step and reports
 * its outcome only by setting LiveData fields the screen observes. Sign-in and phone verification
 * run as coroutines on viewModelScope, while SMS requests use RxJava subscriptions kept in the
 * inherited disposables and disposed in onCleared. Every request sets loading to true first and
 * back to false when it ends. Results are routed into loginState, navigation, signInError or error
 * according to the failure type.
 */
package com.atm.atm.features.landing.viewmodels

import com.atm.atm.shared.data.repository.signInUserCoroutine
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.atm.atm.application.ATMApplication
import com.atm.atm.prod.R
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.SignInUserException
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.apollographql.apollo3.api.Optional
import app.data.BankAccountRepository
import app.data.ActiveExperimentRepository
import app.earn.bids.QuestionRepository
import app.graphql.input.Phone
import app.graphql.input.SignInUserInput
import app.invest.repository.StockRepository
import analytics.EventPublisherRepository
import needHelp.NeedHelpListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(
        private val app: ATMApplication,
        val userRepository: UserRepository,
        private val questionRepository: QuestionRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val stockRepository: StockRepository,
        private val activeExperimentRepository: ActiveExperimentRepository,
        val atmDatabase: ATMDatabase,
        eventPublisherRepository: EventPublisherRepository

) : EventPublisherViewModel(eventPublisherRepository) {

    /**
     * Current step of the landing flow, set to Completed when the fetched user has a registration
     * time and otherwise to UserLoaded, PhoneEntered or CodeEntered.
     */
    val loginState = MutableLiveData<LandingState>()
    val error = MutableLiveData<Exception>()
    /**
     * Receives only SignInFailedException failures, separate from error.
     */
    val signInError = MutableLiveData<Exception>()
    val loading = MutableLiveData<Boolean>()
    val countries = MutableLiveData<List<NeedHelpListItem>>()
    val dismissRequested = MutableLiveData<Boolean>()
    val navigation = MutableLiveData<LoginNavigation>()
    val keyboardReady = MutableLiveData<Boolean>()


    fun showHelpOptions() {
        // Each item carries its own click action: Forgot Password sets loginState to Loading,
        // Contact Support sets it to Idle, and Cancel sets dismissRequested.
        countries.setValue(listOf(
                NeedHelpListItem("Forgot Password", R.drawable.ic_forgot_password, R.style.Body1) { loginState.setValue(LandingState.Loading) },
                NeedHelpListItem("Contact Support", R.drawable.ic_contact_support, R.style.Body1) { loginState.setValue(LandingState.Idle) },
                NeedHelpListItem("Cancel", R.drawable.ic_cancel, R.style.Body1_Error) { dismissRequested.setValue(true) })
        )
    }

    fun loginWithMobile(countryCode: Int, phoneNumber: String, verificationCode: String, password: String) {

        loading.setValue(true)

        val phone = Phone(countryCode, phoneNumber)
        // All three credentials are wrapped as present Optionals, so phone, SMS code and password
        // go out together in one sign-in.
        val input = SignInUserInput(
                phone = Optional.present(phone),
                smsVerificationCode = Optional.present(verificationCode),
                password = Optional.present(password))

        viewModelScope.launch(Dispatchers.Main) {

            try {

                // Clearing stored users runs on the IO dispatcher, keeping database work off the
                // main thread, and is awaited before sign-in starts.
                withContext(Dispatchers.IO) {
                    atmDatabase.placementDao.deleteAllUsers()
                }

                // Sign in
                val e = userRepository.signInUserCoroutine(input)
                // A non-null result means sign-in failed; only SignInFailedException is published,
                // and returning from launch still runs the finally block, so loading is cleared.
                if (e != null) {
                    if (e is SignInUserException.SignInFailedException) {
                        signInError.setValue(e)
                    }
                    return@launch
                }

                // Fetch user data
                val data = userRepository.fetchUserData()

                // completed / loaded
                loginState.setValue(if (data.user?.registrationCompletedAt != null) LandingState.Completed else LandingState.UserLoaded(data.user))

            } catch (e: Exception) {
                // Exceptions from the database, sign-in or user fetch arrive here; finally then
                // resets loading on both the success and failure paths.
                error.setValue(e)
            } finally {
                loading.setValue(false)
            }
        }
    }

    fun sendVerificationCode(countryCode: String, phoneNumber: String) {

        loading.setValue(true)

        // Keeping the subscription in disposables lets onCleared end it; results are observed on
        // the main thread because LiveData.setValue must be called there.
        disposables.add(
                userRepository.sendSignInSms(Phone(countryCode.filterNot { it == '+' }.toInt(), phoneNumber))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        {
                            loading.setValue(false)
                            // An empty or null list publishes NoAccountFound; otherwise only its
                            // first entry goes to error.
                            if (it.isNullOrEmpty()) {
                                navigation.setValue(LoginNavigation.NoAccountFound)
                            } else {
                                error.setValue(it[0])
                            }
                        },
                        {
                            loading.setValue(false)
                            error.setValue(it as Exception)
                        }))
    }

    fun checkAccountExists(countryCode: String, phoneNumber: String) {

        loading.setValue(true)

        disposables.add(
                userRepository.sendSignInSms(Phone(countryCode.filterNot { it == '+' }.toInt(), phoneNumber))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        {
                            loading.setValue(false)

                            // Sends the same request as sendVerificationCode, but on an empty
                            // result it advances loginState to PhoneEntered with the unparsed
                            // country code, e.g. "+1", while SignInFailedException entries go to
                            // signInError and anything else to error.
                            if (it.isNullOrEmpty()) {
                                loginState.setValue(LandingState.PhoneEntered(countryCode, phoneNumber))
                            } else if (it[0] is SignInUserException.SignInFailedException) {
                                signInError.setValue(it[0])
                            } else {
                                error.setValue(it[0])
                            }
                        },

                        {
                            loading.setValue(false)
                            error.setValue(it as Exception)
                        }))
    }

    fun verifyPhoneNumber(countryCode: String, phoneNumber: String, verificationCode: String) {

        // A blank phone number or code returns at once without touching loading or making a
        // request.
        if (phoneNumber.isEmpty() || verificationCode.isEmpty())
            return

        loading.setValue(true)

        val phone = Phone(countryCode.filterNot { it == '+' }.toInt(), phoneNumber)
        // No password is sent; a PasswordRequiredException result moves the flow to CodeEntered
        // instead.
        val input = SignInUserInput(phone = Optional.present(phone), smsVerificationCode = Optional.present(verificationCode))
        viewModelScope.launch(Dispatchers.Main) {

            try {
                // Sign in
                val e = userRepository.signInUserCoroutine(input)
                if (e != null) {
                    if (e is SignInUserException.PasswordRequiredException) {
                        loginState.setValue(LandingState.CodeEntered(phone, verificationCode))
                    } else if (e is SignInUserException.SignInFailedException) {
                        signInError.setValue(e)
                    }
                } else {
                    // Fetch user data
                    val data = userRepository.fetchUserData()

                    // completed / loaded
                    loginState.setValue(if (data.user?.registrationCompletedAt != null) LandingState.Completed else LandingState.UserLoaded(data.user))
                }

                // loading is cleared here and in the catch rather than in a finally, covering both
                // the normal and the failed run.
                loading.setValue(false)

            } catch (e: Exception) {
                error.setValue(e)
                loading.setValue(false)
            }
        }
    }


    /**
     * delay suspends without blocking the main thread; keyboardReady becomes true after millis
     * milliseconds, e.g. 300 gives about 0.3 s.
     */
    fun showKeyboardDelayed(millis: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                delay(millis)
                keyboardReady.setValue(true)
            } catch (e: Exception) {
                error.setValue(e)
            }
        }
    }


    /**
     * Rx subscriptions are disposed here; coroutines on viewModelScope are cancelled by the
     * framework when the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
