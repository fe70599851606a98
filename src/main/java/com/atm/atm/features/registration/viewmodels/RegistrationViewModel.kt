/*
 * Drives the sign-up flow: creating an account by email or OAuth provider, confirming and changing
 * the phone number, filling in identity details on a card, answering onboarding questions and
 * marking registration complete. Each action posts its outcome to LiveData or Compose state fields
 * that the screens observe. The main ones are loadingState, navigationEvents carrying ViewAction
 * values, and errorEvents or handledErrorEvents for failures. Most Rx calls run on the IO
 * scheduler and deliver on the main thread, with their subscriptions kept in the base-class
 * disposables that onCleared releases; coroutine calls run in viewModelScope. The identity card
 * built by fetchOnboardingQuestions reports back through updateIdentity, and reaching the last
 * card in onStepChanged sends the question answers and then calls completeRegistration.
 */
package com.atm.atm.features.registration.viewmodels

import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.survey.DataQuestionResponse
import app.graphql.input.OAuthProviderEnum
import adapter.delegate.ListItem as CardItem
import cardstack.CardEvent as SwipeDirection
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.prod.R
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.data.repository.UserUpdate
import com.atm.atm.shared.ui.base.BaseCardStackViewModel
import com.atm.atm.shared.util.getStringPreference
import com.atm.atm.shared.util.saveLastLoginEmail
import com.atm.atm.shared.util.saveStringPreference
import analytics.EventPublisherRepository
import formatting.formatBirthday
import formatting.formatName
import app.verification.VerifyIdentityCardListItem
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.registration.models.StepProgress
import app.earn.bids.QuestionRepository
import app.data.ActiveExperimentRepository
import app.data.AddressRepository
import app.data.CreateUserMutationDataModel as CreateUserInput
import app.data.PlacesAutocompleteHelper as GooglePlacesRepository
import app.data.ReferralRepository
import app.invest.repository.StockRepository
import tracking.AnalyticsEvent

/**
 * ViewModel for screen flows involved with onboarding and registering users.
 */
class RegistrationViewModel(
    private val userRepository: UserRepository,
    private val questionRepository: QuestionRepository,
    private val addressRepository: AddressRepository,
    private val resources: Resources,
    private val app: ATMApplication,
    private val atmDatabase: ATMDatabase,
    private val googlePlacesRepository: GooglePlacesRepository,
    private val referralRepository: ReferralRepository,
    private val stockRepository: StockRepository,
    private val activeExperimentRepository: ActiveExperimentRepository,
    eventPublisherRepository: EventPublisherRepository
) : BaseCardStackViewModel(eventPublisherRepository) {

    /**
     * Events that trigger navigation to different screens, steered by the registration ViewModel.
     */
    @JvmField val navigationEvents = MutableLiveData<ViewAction>()

    /**
     * Events that trigger registration state updates.
     */
    @JvmField val registrationStateEvents = MutableLiveData<RegistrationState>()

    /**
     * Events carrying errors to show.
     */
    @JvmField val errorEvents = MutableLiveData<Exception>()

    /**
     * Message of the last failed phone number change.
     */
    @JvmField val referrerNameState = mutableStateOf<String?>(null)

    /**
     * Events that open a webpage with more information.
     */
    @JvmField val providerUrlEvents = MutableLiveData<String>()

    /**
     * Events carrying errors that the repository reported as handled.
     */
    @JvmField val handledErrorEvents = MutableLiveData<Exception>()

    /**
     * Whether a request is in progress.
     */
    @JvmField val loadingState = MutableLiveData<Boolean>()

    /**
     * Compose state mirroring the loading state of sign-up and phone number requests.
     */
    @JvmField val referralLoadingState = mutableStateOf(false)

    /**
     * Holds "not set" until setPhoneNumber stores a number.
     */
    @JvmField val phoneNumberState = mutableStateOf("not set")

    /**
     * Set when a delayed next step is scheduled.
     */
    @JvmField val nextEnabledEvents = MutableLiveData<Boolean>()

    /**
     * Set to true on the main thread 3000 ms after scheduleNextStep is called.
     */
    @JvmField val nextEnabledTrigger = MutableLiveData<Boolean>()

    /**
     * First error message returned by an OAuth sign-up.
     */
    @JvmField val webUrlEvents = MutableLiveData<String>()

    /**
     * Events with the current registration step.
     */
    @JvmField val stepEvents = MutableLiveData<StepProgress>()

    /**
     * Set to true or false by the identity card's two step callbacks; other code reaches it only
     * through getCardStepEvents.
     */
    private val cardStepEvents = MutableLiveData<Boolean>()
    /**
     * Carries the email and password after a successful registerUser.
     */
    @JvmField val pairEvents = MutableLiveData<Pair<String, String>>()
    /**
     * Receives the gender or birthday info modal chosen on the identity card.
     */
    @JvmField val infoModalEvents = MutableLiveData<ATMInfoModalType>()
    /**
     * Answers sent by answerQuestions, held in a set and emptied only after a successful send.
     */
    private val selectedQuestions = mutableSetOf<DataQuestionResponse>()

    /**
     * Disposes every Rx subscription added to the base disposables; coroutines in viewModelScope
     * are cancelled by the ViewModel framework itself.
     */
    override fun onCleared() {
        super.onCleared()
        getDisposables().dispose()
    }

    /**
     * Returns either one identity card or an empty list, and a null user counts as missing every
     * field, so it also yields the card. The card's callbacks route into this ViewModel: the two
     * step callbacks set cardStepEvents, the info taps publish an event and open the gender or
     * birthday modal, and help opens the customer portal URL. Submitting the form calls
     * updateIdentity, with birthday and gender swapped into that method's parameter order.
     */
    private fun buildCards(data: User?): List<CardItem> = buildList {
        // The identity card is shown while any of the identity fields is missing
        if (data?.firstName == null || data.lastName == null || data.gender == null || data.dob == null) {
            add(
                VerifyIdentityCardListItem(
                    "id_verify_identity",
                    data,
                    {
                        getCardStepEvents().value = true
                    },
                    {
                        getCardStepEvents().value = false
                    },
                    {
                        publishEvent("button_tap.info_gender")
                        getInfoModalEvents().value = ATMInfoModalType.GenderInfoModal
                    },
                    {
                        publishEvent("button_tap.info_dob")
                        getInfoModalEvents().value = ATMInfoModalType.BirthdayInfoModal
                    },
                    {
                        publishEvent("button_tap.onboarding_help", mapOf("page" to "verify_identity"))
                        getProviderUrlEvents().value =
                            resources.getString(R.string.atm_customer_portal_url_onboarding)
                    },
                    { first, last, birthday, gender ->
                        updateIdentity(first, last, gender, birthday)
                    }
                )
            )
        }
    }

    /**
     * Runs only when email, phone number, country code and password are all non-null; otherwise it
     * returns without touching loadingState. Inside fromCallable, which subscribeOn places on the
     * IO scheduler, stored placements are deleted in a transaction before the create input is
     * built. That means the old rows are gone before createUser runs. A null referralCode falls
     * back to the saved REFERRAL_CODE_RECEIVED preference.
     */
    fun registerUser(
        email: String?,
        phoneNumber: String?,
        countryCode: String?,
        password: String?,
        referralCode: String?
    ) {
        if (email != null && phoneNumber != null && countryCode != null && password != null) {
            loadingState.value = true
            getDisposables().add(
                Flowable.fromCallable {
                    atmDatabase.runInTransaction { atmDatabase.placementDao.deleteAll() }
                    CreateUserInput(
                        email,
                        countryCode,
                        phoneNumber,
                        password,
                        referralCode ?: getStringPreference(app.applicationContext, "REFERRAL_CODE_RECEIVED")
                    )
                }
                    .flatMap { userRepository.createUser(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        getLoadingState().value = false
                        // Hands the entered credentials to observers, then stores the email as the
                        // last login email; the Dialog action carries the country code and number
                        // used for sign-up.
                        getPairEvents().value = Pair(email, password)
                        saveLastLoginEmail(app.applicationContext, email)
                        publishEvent("registration")
                        AnalyticsEvent("registration").logEvent(app.applicationContext)
                        getNavigationEvents().value = ViewAction.Dialog(countryCode, phoneNumber)
                    }, {
                        getLoadingState().value = false
                        // Errors resolve in this order: first a CompositeException whose first
                        // inner error is a HandledException, then a bare HandledException. Both
                        // are reported as the first of its errors on handledErrorEvents, and
                        // anything else goes to errorEvents. For example, a CompositeException
                        // whose first inner error is an IOException falls through and the
                        // composite itself lands on errorEvents.
                        if (it is CompositeException) {
                            if (it.exceptions.first() is HandledException) {
                                val handledException = it.exceptions.first() as HandledException
                                getHandledErrorEvents().value = handledException.errors.first()
                                return@subscribe
                            }
                        }
                        if (it is HandledException) {
                            getHandledErrorEvents().value = it.errors.first()
                        } else {
                            getErrorEvents().value = it as Exception
                        }
                    })
            )
        }
    }

    /**
     * Signs a user up through an OAuth provider.
     */
    fun signUpWithOAuth(accessToken: String, oAuthProvider: OAuthProviderEnum) {
        // Sets both the LiveData and the Compose loading flags, which are reset on success and
        // failure alike.
        loadingState.value = true
        referralLoadingState.value = true
        // Here the referral code comes only from the saved preference, read on the calling thread
        // before the coroutine starts.
        val referralCode = getStringPreference(app.applicationContext, "REFERRAL_CODE_RECEIVED")
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Users stored through the placement DAO are deleted before the OAuth create call,
                // so a failed call still leaves them cleared.
                atmDatabase.placementDao.deleteAllUsers()
                val result = userRepository.oAuthCreateUser(accessToken, oAuthProvider, referralCode)
                // When any errors come back, the first one is sent as a web URL event (shown as
                // an error) and no registration event or navigation happens. The loading flags are reset on
                // both branches.
                if (result.errors.isNotEmpty()) {
                    getWebUrlEvents().value = result.errors.firstOrNull()
                } else {
                    publishEvent("registration")
                    getNavigationEvents().value = ViewAction.Next
                }
                getLoadingState().value = false
                getReferralLoadingState().value = false
            } catch (e: Exception) {
                getLoadingState().value = false
                getReferralLoadingState().value = false
                getErrorEvents().value = e
            }
        }
    }

    fun verifyPhoneNumber(sharedView: View, otpCode: String?) {
        // A null code returns at once, with no loading change and no request.
        if (otpCode == null) return

        loadingState.value = true
        getDisposables().add(
            userRepository.confirmPhone(otpCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getLoadingState().value = false
                    // A false result only clears loading; navigation to Skip happens only on true.
                    // Errors follow the same handled and unhandled split as registerUser.
                    if (it) {
                        publishEvent("verified_phone")
                        AnalyticsEvent("verified_phone").logEvent(app.applicationContext)
                        getNavigationEvents().value = ViewAction.Skip
                    }
                }, {
                    getLoadingState().value = false
                    if (it is CompositeException) {
                        if (it.exceptions.first() is HandledException) {
                            getHandledErrorEvents().value =
                                (it.exceptions.first() as HandledException).errors.first()
                            return@subscribe
                        }
                    }
                    if (it is HandledException) {
                        getHandledErrorEvents().value = it.errors.first()
                    } else {
                        getErrorEvents().value = it as Exception
                    }
                })
        )
    }

    /**
     * Sets no loading flag; it is called directly or, through refreshCards, after answerQuestions.
     * On success it publishes the completion event to both analytics paths and sends Refresh.
     */
    fun completeRegistration() {
        getDisposables().add(
            userRepository.registrationComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    publishEvent("registration_complete")
                    AnalyticsEvent("registration_complete").logEvent(app.applicationContext)
                    getNavigationEvents().value = ViewAction.Refresh
                }, {
                    if (it is CompositeException) {
                        if (it.exceptions.first() is HandledException) {
                            getHandledErrorEvents().value =
                                (it.exceptions.first() as HandledException).errors.first()
                            return@subscribe
                        }
                    }
                    if (it is HandledException) {
                        getHandledErrorEvents().value = it.errors.first()
                    } else {
                        getErrorEvents().value = it as Exception
                    }
                })
        )
    }

    /**
     * Enables the next button after a three second delay.
     */
    fun scheduleNextStep() {
        // nextEnabledEvents fires at once and nextEnabledTrigger fires on the main thread after
        // 3000 ms; calling this twice starts two independent delays, so the trigger fires twice.
        nextEnabledEvents.value = true
        viewModelScope.launch(Dispatchers.Default) {
            try {
                delay(3000)
                withContext(Dispatchers.Main) {
                    getNextEnabledTrigger().value = true
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    getErrorEvents().value = e
                }
            }
        }
    }

    /**
     * Loading is cleared before the cards are posted; a user with all four identity fields set
     * yields an empty card list.
     */
    fun fetchOnboardingQuestions() {
        loadingState.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = userRepository.fetchUserData()
                val cards = buildCards(result.user)
                getLoadingState().value = false
                getCards().value = cards
            } catch (e: Exception) {
                getLoadingState().value = false
                getErrorEvents().value = e
            }
        }
    }

    /**
     * The referrer name is saved under REFERRER_NAME, with a null name stored as an empty string.
     * The map runs on the main thread because observeOn comes before it, and success emits nothing
     * to observers.
     */
    fun fetchReferrerName() {
        getDisposables().add(
            referralRepository.fetchReferrer()
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    saveStringPreference(
                        app.applicationContext,
                        "REFERRER_NAME",
                        it.referrerName ?: ""
                    )
                }
                .subscribe({}, {
                    getErrorEvents().value = it as Exception
                })
        )
    }

    fun onStepChanged(newIndex: Int) {
        // Matches only the last card index: with one card, index 0 triggers answerQuestions. If
        // cards is null the right side is null and nothing happens; with an empty list it compares
        // against -1.
        if (newIndex == getCards().value?.size?.minus(1)) {
            answerQuestions()
        }
    }

    /**
     * A null calling code or number skips the request entirely.
     */
    fun onChangePhoneNumber(countryCallingCode: String?, phoneNumber: String?) {
        if (countryCallingCode != null && phoneNumber != null) {
            loadingState.value = true
            referralLoadingState.value = true
            // Clears the previous failure message before the request, so only the latest failure
            // is shown.
            referrerNameState.value = null
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val result = userRepository.updateUser(UserUpdate.PhoneUpdate(countryCallingCode, phoneNumber))
                    if (result.errors.isNotEmpty()) {
                        // An error inside the result is thrown so it takes the same catch path as
                        // a thrown exception; its message then lands in referrerNameState.
                        throw result.errors.first()
                    }
                    // The refetched user data is not used here, and a failure of this call still
                    // goes to the catch branch even though the update already returned without
                    // errors.
                    userRepository.fetchUserData()
                    getLoadingState().value = false
                    getReferralLoadingState().value = false
                    getNavigationEvents().value = ViewAction.Dialog(countryCallingCode, phoneNumber)
                } catch (e: Exception) {
                    getLoadingState().value = false
                    getReferralLoadingState().value = false
                    getReferrerNameState().value = e.message
                    getErrorEvents().value = e
                }
            }
        }
    }

    fun startPlaidAuth() {
        publishEvent("plaid_auth")
        // Only publishes the event and moves on to identity verification, the step after the bank
        // link; no request is made here.
        navigationEvents.value = ViewAction.Help
    }

    /**
     * Calls resendPhoneVerification; a true result sets the registration state to Idle, while
     * false only clears loading.
     */
    fun checkVerificationStatus() {
        loadingState.value = true
        getDisposables().add(
            userRepository.resendPhoneVerification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getLoadingState().value = false
                    if (it) {
                        getRegistrationStateEvents().value = RegistrationState.Idle
                    }
                }, {
                    getLoadingState().value = false
                    getErrorEvents().value = it as Exception
                })
        )
    }

    /**
     * Does nothing unless all four values are non-null. Names pass through formatName and the
     * birthday through formatBirthday before sending, while gender is sent as given. No loading
     * flag is set, and on success the card is swiped to the top.
     */
    private fun updateIdentity(firstName: String?, lastName: String?, gender: String?, birthday: String?) {
        if (firstName != null && lastName != null && gender != null && birthday != null) {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // A thrown exception or an error inside the returned result stops the swipe.
                    val result = userRepository.updateUser(
                        UserUpdate.PersonalInfoUpdate(
                            formatName(firstName),
                            formatName(lastName),
                            formatBirthday(birthday),
                            gender
                        )
                    )
                    if (result.errors.isNotEmpty()) {
                        throw result.errors.first()
                    }
                    publishEvent("verify_identity")
                    AnalyticsEvent("verify_identity").logEvent(app.applicationContext)
                    getCardEvents().value = SwipeDirection.Top
                } catch (e: Exception) {
                    getErrorEvents().value = e
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher, so errors use postValue rather than setting the value directly.
     * Selected answers are cleared only when the repository reports success, but refreshCards, and
     * so completeRegistration, runs either way; an exception skips both.
     */
    private fun answerQuestions() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val success = questionRepository.answerQuestionRegistration(selectedQuestions)
                if (success) {
                    selectedQuestions.clear()
                }
                refreshCards()
            } catch (e: Exception) {
                getErrorEvents().postValue(e)
            }
        }
    }

    private fun refreshCards() {
        completeRegistration()
    }

    fun setPhoneNumber(phoneNumber: String) {
        phoneNumberState.value = phoneNumber
    }

    /**
     * Clears the session token held by the places autocomplete helper.
     */
    fun clearPlaces() {
        googlePlacesRepository.clearSessionToken()
    }

    /**
     * Each getter returns the same object as its public field, so writes through either one reach
     * the same observers.
     */
    fun getPhoneNumberState(): MutableState<String> = phoneNumberState

    fun getCardStepEvents(): MutableLiveData<Boolean> = cardStepEvents

    fun getNavigationEvents(): MutableLiveData<ViewAction> = navigationEvents

    fun getWebUrlEvents(): MutableLiveData<String> = webUrlEvents

    fun getNextEnabledTrigger(): MutableLiveData<Boolean> = nextEnabledTrigger

    fun getErrorEvents(): MutableLiveData<Exception> = errorEvents

    fun getReferrerNameState(): MutableState<String?> = referrerNameState

    fun getHandledErrorEvents(): MutableLiveData<Exception> = handledErrorEvents

    fun getInfoModalEvents(): MutableLiveData<ATMInfoModalType> = infoModalEvents

    fun getProviderUrlEvents(): MutableLiveData<String> = providerUrlEvents

    fun getRegistrationStateEvents(): MutableLiveData<RegistrationState> = registrationStateEvents

    /**
     * Posts rather than returns: it sends a StepProgress built from step and a fixed 2 to
     * stepEvents, and no lookup is made.
     */
    fun getRegistrationSteps(step: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                getStepEvents().value = StepProgress(step, 2)
            } catch (e: Exception) {
                getErrorEvents().value = e
            }
        }
    }

    fun getStepEvents(): MutableLiveData<StepProgress> = stepEvents

    fun getPairEvents(): MutableLiveData<Pair<String, String>> = pairEvents

    fun getNextEnabledEvents(): MutableLiveData<Boolean> = nextEnabledEvents

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    fun getReferralLoadingState(): MutableState<Boolean> = referralLoadingState

    /**
     * This method and navigateToWelcome only emit a navigation action; no request or state reset
     * happens in them.
     */
    fun retry() {
        navigationEvents.value = ViewAction.Retry
    }

    fun navigateToWelcome() {
        navigationEvents.value = ViewAction.Welcome
    }

    companion object
}
