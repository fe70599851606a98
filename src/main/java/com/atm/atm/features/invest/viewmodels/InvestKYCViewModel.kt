package com.atm.atm.features.invest.viewmodels

import adapter.delegate.ListItem
import analytics.EventPublisherRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.AddressRepository
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentAccountStatus
import app.invest.repository.StockRepository
import com.atm.atm.features.invest.fragments.SignificantRoleType
import com.atm.atm.features.invest.models.KYCContentModel
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import portfolio.AddressSelection
import portfolio.SignificantRoleEntryResponseListItem

/**
 * The investment application (KYC) flow: each screen of the flow has its own instance, and the
 * application being filled in is shared between them until it is submitted.
 */
class InvestKYCViewModel(
    private val userRepository: UserRepository,
    private val stockRepository: StockRepository,
    private val addressRepository: AddressRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    val errorLiveData = MutableLiveData<Exception>()
    val handledErrorLiveData = MutableLiveData<UserError?>()
    val loadingStatus = MutableLiveData<Boolean?>()
    val contentLiveData = MutableLiveData<KYCContentModel?>()

    /** The user and their target cash percentage, loaded once the SSN is entered. */
    val cashPercentageLiveData = MutableLiveData<Pair<User?, Int?>?>()

    /** The user's addresses as the server has them, for the review of the application. */
    val cashPercentageResult = MutableLiveData<AddressSelection?>()
    val birthdayLiveData = MutableLiveData<Date?>()
    val firstNameLiveData = MutableLiveData<String?>()
    val lastNameLiveData = MutableLiveData<String?>()

    /** The investment account's status once the application has been sent. */
    val statusLiveData = MutableLiveData<InvestmentAccountStatus?>()

    /** Companies the user is a director, officer or large shareholder of, as list rows and as names. */
    val primaryItemsLiveData = MutableLiveData<List<ListItem>?>()
    val primarySelectedLiveData = MutableLiveData<List<String>?>()

    /** Politically exposed persons the user named, as list rows and as names. */
    val secondaryItemsLiveData = MutableLiveData<List<ListItem>?>()
    val secondarySelectedLiveData = MutableLiveData<List<String>?>()

    /** Set when the named lists change, so the screen checks its Next button again. */
    val retryLiveData = MutableLiveData<Boolean?>()
    val isSaving = MutableLiveData<Boolean?>()

    /** The country of citizenship chosen. */
    val textLiveData = MutableLiveData<String?>()

    private val primarySelected = mutableListOf<String>()
    private val secondarySelected = mutableListOf<String>()

    /**
     * Keeps the application as the screen has it and hands it back to the screen's observers; a
     * screen that has none (the review of an application sent before) gets the one in progress or
     * the server's.
     */
    fun setContent(content: KYCContentModel?) {
        content ?: return refreshDashboard()
        savedContent = content
        contentLiveData.value = content
        viewModelScope.launch {
            try {
                val addresses = addressRepository.getUserAddressesNetworkCoroutine()
                if (addresses.addresses.any { it.isPrimary == true }) {
                    cashPercentageResult.value = addresses
                }
            } catch (e: Exception) {
                errorLiveData.value = e
            }
        }
    }

    fun publishContent() {
        contentLiveData.value = savedContent
    }

    /**
     * Hands the application in progress to the screen, or, when none was started, the one the
     * server holds for the user.
     */
    fun refreshDashboard() {
        savedContent?.let {
            contentLiveData.value = it
            return
        }
        loadingStatus.value = true
        disposables.add(
            stockRepository.fetchKycContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingStatus.value = false
                    savedContent = it
                    contentLiveData.value = it
                }, {
                    loadingStatus.value = false
                    errorLiveData.value = it as? Exception ?: Exception(it)
                })
        )
    }

    fun loadCashPercentage() {
        loadingStatus.value = true
        viewModelScope.launch {
            try {
                val user = userRepository.getUserData().user
                disposables.add(
                    userRepository.getUserTargetCashPercentage()
                        .firstOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            loadingStatus.value = false
                            cashPercentageLiveData.value = user to it
                        }, {
                            loadingStatus.value = false
                            errorLiveData.value = it as? Exception ?: Exception(it)
                        })
                )
            } catch (e: Exception) {
                loadingStatus.value = false
                errorLiveData.value = e
            }
        }
    }

    fun updateFirstName(firstName: String) {
        firstNameLiveData.value = firstName
    }

    fun updateLastName(lastName: String) {
        lastNameLiveData.value = lastName
    }

    /**
     * Reads the date the birthday picker shows ("January 5, 2000"); other text is ignored.
     */
    fun updateBirthday(birthday: String) {
        try {
            birthdayLiveData.value = SimpleDateFormat("MMMM d, yyyy", Locale.US).parse(birthday)
        } catch (e: ParseException) {
            // not a picked date
        }
    }

    fun togglePrimarySelection(name: String, selected: Boolean, type: SignificantRoleType) {
        toggle(primarySelected, name, selected)
        publishPrimary(type)
    }

    fun toggleSecondarySelection(name: String, selected: Boolean, type: SignificantRoleType) {
        toggle(secondarySelected, name, selected)
        publishSecondary(type)
    }

    /** Restores the names a list was saved as, e.g. "A, B" with ", " gives A and B. */
    fun splitPrimarySelection(names: String, delimiter: String) {
        primarySelected.clear()
        primarySelected.addAll(names.split(delimiter).filter { it.isNotBlank() })
        publishPrimary(SignificantRoleType.Company)
    }

    fun splitSecondarySelection(names: String, delimiter: String) {
        secondarySelected.clear()
        secondarySelected.addAll(names.split(delimiter).filter { it.isNotBlank() })
        publishSecondary(SignificantRoleType.Person)
    }

    fun clearPrimarySelected() {
        primarySelected.clear()
        publishPrimary(SignificantRoleType.Company)
    }

    fun clearSecondarySelected() {
        secondarySelected.clear()
        publishSecondary(SignificantRoleType.Person)
    }

    /** Hands on the country chosen (or restored); nothing when there is none. */
    fun splitAndLoadPrimary(country: String?) {
        country?.let { textLiveData.value = it }
    }

    /**
     * Sends the application again for the investment account it was first sent for.
     */
    fun submitKyc(
        investmentAccountId: String?,
        countryOfCitizenship: String,
        taxIdLast4: String,
        employmentStatus: EmploymentStatus,
        employerIsBroker: Boolean,
        seniorRole: String?,
        politicalExposure: String?,
        clientId: Int?
    ) {
        if (investmentAccountId == null) {
            submitKycWithAddress(countryOfCitizenship, taxIdLast4, employmentStatus, employerIsBroker, seniorRole, politicalExposure, clientId, false)
            return
        }
        submit(
            stockRepository.resubmitInvestmentApplication(
                investmentAccountId, countryOfCitizenship, taxIdLast4, employmentStatus,
                employerIsBroker, seniorRole, politicalExposure, clientId
            )
        )
    }

    /**
     * Sends a first application; the address it goes with is the user's primary address.
     */
    fun submitKycWithAddress(
        countryOfCitizenship: String,
        taxIdLast4: String,
        employmentStatus: EmploymentStatus,
        employerIsBroker: Boolean,
        seniorRole: String?,
        politicalExposure: String?,
        clientId: Int?,
        isOnboarding: Boolean
    ) {
        submit(
            stockRepository.submitInvestmentApplication(
                countryOfCitizenship, taxIdLast4, employmentStatus,
                employerIsBroker, seniorRole, politicalExposure, clientId
            )
        )
    }

    private fun submit(request: Flowable<Boolean>) {
        loadingStatus.value = true
        disposables.add(
            request
                .firstOrError()
                .flatMap { stockRepository.fetchAccountSummary() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingStatus.value = false
                    savedContent = null
                    statusLiveData.value = it.status
                }, {
                    loadingStatus.value = false
                    val handled = (it as? HandledException)?.errors?.firstOrNull()
                    if (handled is UserError) {
                        handledErrorLiveData.value = handled
                    } else {
                        errorLiveData.value = handled ?: it as? Exception ?: Exception(it)
                    }
                })
        )
    }

    private fun toggle(names: MutableList<String>, name: String, selected: Boolean) {
        if (!selected) names.remove(name) else if (name !in names) names.add(name)
    }

    private fun publishPrimary(type: SignificantRoleType) {
        primarySelectedLiveData.value = primarySelected.toList()
        primaryItemsLiveData.value = primarySelected.map { name ->
            entry(name, type) { togglePrimarySelection(name, false, type) }
        }
        retryLiveData.value = true
    }

    private fun publishSecondary(type: SignificantRoleType) {
        secondarySelectedLiveData.value = secondarySelected.toList()
        secondaryItemsLiveData.value = secondarySelected.map { name ->
            entry(name, type) { toggleSecondarySelection(name, false, type) }
        }
        retryLiveData.value = true
    }

    private fun entry(name: String, type: SignificantRoleType, onRemove: () -> Unit) =
        SignificantRoleEntryResponseListItem("$type:$name", name, {}, {}, onRemove)

    companion object {
        /** The application being filled in, shared by the screens of the flow. */
        private var savedContent: KYCContentModel? = null
    }
}
