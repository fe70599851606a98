/*
 * Backs the account settings screens: it loads data from the repositories, turns it into adapter
 * rows and posts each finished list to the one shared items LiveData, so whichever screen is
 * observing shows the last list posted. Most loaders follow one pattern: post loading true, run
 * suspend calls in viewModelScope, then post loading false together with either the rows or the
 * caught exception on errorLiveData. Rows never navigate themselves; their handlers post a
 * SettingsUiEvent to navigationEvents and often publish an analytics event first. Place search
 * runs through helper callbacks, from searchPlaces to placePredictions and, on a tap, from
 * fetchPlaceDetails to selectedPlace. initAccountSettings must succeed once before the account
 * strength card can appear, since it fills the cached task list that the card reads.
 */
package com.atm.atm.features.settings.viewmodels

import android.content.res.Resources

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.atm.atm.application.ATMApplication
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.features.dashboard.models.ATMCardContentModel
import com.atm.atm.features.invest.fragments.PlaceTypeFilter
import com.atm.atm.features.invest.models.Address
import com.atm.atm.features.self_funding.models.UserRecurringDepositConfiguration
import com.atm.atm.features.settings.fragments.StatementsType
import com.atm.atm.prod.R
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.data.repository.UserUpdate
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import app.ui.util.dpToPx
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

import adapter.delegate.ListItem

import analytics.EventPublisherRepository
import analytics.RemoteConfigRepository
import app.data.BankAccountRepository
import app.list.items2.BarListItem
import app.list.items2.GooglePlacesAutoCompleteItemListItem
import app.dashboard.content.ATMCardListItem
import app.dashboard.content.DashboardItemKind
import app.data.ActiveExperimentRepository
import app.data.AddressRepository
import app.data.AppSettingsRepository
import app.data.PlacesAutocompleteHelper
import app.data.FeatureSource
import app.data.UserStateRepository
import dates.DateFormatter
import formatting.toFormattedGender
import app.invest.repository.StockRepository
import portfolio.InvestmentAccount
import app.invest.list.SpacerListItem
import app.invest.list.TextItem
import obreRel.ObreRelRepository
import app.ui.list.FileInfo
import listitems.PersonalInformationListItem
import app.ui.list.InvestmentDocumentListItem
import app.ui.list.LinkBankAccountListItem
import app.ui.list.LinkedBankAccountListItem
import app.ui.list.OssLicenseListItem
import app.ui.list.SettingsSectionListItem
import app.ui.list.TaldaviaCardListItem
import strength.AccountStrengthListItem
import app.calrotra.CalroTraTask
import app.calrotra.completedCount
import strengthdata.CalroTraRepository
import tutorial.repository.TutorialRepository
import app.util.toPixelsInt
import app.userdata.UserData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Resources is read at construction for the dp spacing fields and again each time a list is built
 * for strings, so the spacings keep the values taken when the ViewModel was created.
 */
class AccountSettingsViewModel(
    private val app: ATMApplication,
    private val resources: Resources,
    private val userRepository: UserRepository,
    private val addressRepository: AddressRepository,
    private val stockRepository: StockRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val googlePlacesRepository: PlacesAutocompleteHelper,
    private val obreRelRepository: ObreRelRepository,
    private val activeExperimentRepository: ActiveExperimentRepository,
    private val userStateRepository: UserStateRepository,
    private val calroTraRepository: CalroTraRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val tutorialRepository: TutorialRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    /**
     * One divider object with one generated id is reused between rows in every list built below,
     * so a single list holds the same instance many times.
     */
    private val divider = BarListItem(
        id = ViewCompat.generateViewId().toString(),
        color = R.color.btn_disabled_text_color,
        height = 3,
        marginLeft = 24f,
        marginRight = 24f
    )

    /**
     * Inserted after each license entry; the 24 is converted to pixels once, at construction.
     */
    private val smallSpacer =
        SpacerListItem(ViewCompat.generateViewId().toString(), 0, 24f.toPixelsInt(resources))
    /**
     * Margins for the TextItem rows, converted from dp to pixels once with the construction-time
     * resources and shared by every builder.
     */
    private val spacing8dp = 8f.dpToPx(resources)
    private val spacing16dp = 16f.dpToPx(resources)
    private val spacing24dp = 24f.dpToPx(resources)
    private val spacing48dp = 48f.dpToPx(resources)
    /**
     * Static list with no network call behind it: each of the seventeen license entries is
     * followed by smallSpacer, the last one included, so the list has 34 items and
     * showOpenSourceLicenses posts it unchanged.
     */
    private val openSourceLicenses: List<ListItem> = listOf(
        OssLicenseListItem(
            "Kotlin",
            "Jetbrains",
            "2017",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Shimmer Effect",
            "Facebook",
            "2015",
            OssLicenseListItem.LicenseType.BSD
        ),
        smallSpacer,
        OssLicenseListItem(
            "Android KTX",
            "The Android Open Source Project",
            "2018",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Crashlytics",
            "Google",
            "2018",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Anko",
            "Jetbrains",
            "2018",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Glide",
            "Bumptech",
            "2018",
            OssLicenseListItem.LicenseType.BSD
        ),
        smallSpacer,
        OssLicenseListItem(
            "RxJava",
            "ReactiveX",
            "2017",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Gson",
            "Google",
            "2019",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "OkHttp",
            "Square, Inc.",
            "2020",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Dagger",
            "Google",
            "2012",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Apollo",
            "The Apollo Authors",
            "2020",
            OssLicenseListItem.LicenseType.MIT
        ),
        smallSpacer,
        OssLicenseListItem(
            "Tooltips",
            "Florent37",
            "2017",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Graphs & Charts",
            "Philipp Jahoda",
            "2020",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Confetti",
            "Robinhood Markets, Inc.",
            "2016",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Card Stack View",
            "yuyakaido",
            "2018",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Phone Number Formatting",
            "Michael Rozumyanskiy",
            "2017",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer,
        OssLicenseListItem(
            "Money Ticker",
            "Robinhood Markets, Inc.",
            "2016",
            OssLicenseListItem.LicenseType.APACHE_2
        ),
        smallSpacer
    )
    /**
     * Posted last by initAccountSettings, after the fetched addresses are attached to its user, so
     * an observer sees the user together with those addresses.
     */
    val accountSnapshot = MutableLiveData<UserData>()
    private val errorState = MutableLiveData<Exception?>()
    /**
     * Every catch block in the loaders below posts the caught exception here, right after loading
     * is set back to false.
     */
    val errorLiveData = MutableLiveData<Exception>()
    /**
     * Loaders post true before launching their coroutine and false on both the success and the
     * failure path; refreshAddress only posts false.
     */
    val loading = MutableLiveData<Boolean?>()
    /**
     * One stream for every row tap; the observer tells taps apart by event type, and because
     * postValue is used, two events posted before the main thread runs deliver only the second.
     */
    val navigationEvents = MutableLiveData<SettingsUiEvent>()
    val investmentAccount = MutableLiveData<InvestmentAccount?>()
    val primaryBankAccount = MutableLiveData<BankAccount?>()
    /**
     * The filter travels with the rows so the observer can tell which search the predictions
     * belong to when more than one field searches.
     */
    val placePredictions = MutableLiveData<Pair<PlaceTypeFilter?, List<ListItem>>>()
    /**
     * Shared output for every screen's list; each post replaces the previous one, whichever
     * builder made it.
     */
    val items = MutableLiveData<List<ListItem>>()
    val selectedPlace = MutableLiveData<Place?>()
    /**
     * Filled by initAccountSettings and read both while building the settings list and later
     * inside the account strength card's tap handler; it stays empty until the first successful
     * load, which keeps that card hidden.
     */
    private var calroTraTasks: List<CalroTraTask> = emptyList()

    companion object

    /**
     * Loads only the investment account and posts it on investmentAccount; it leaves items
     * untouched.
     */
    fun fetchInvestmentAccount() {
        // Posted before the launch so a spinner is already showing while the suspend call is
        // awaited.
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val investmentAccount = stockRepository.fetchInvestmentAccount()
                loading.postValue(false)
                this@AccountSettingsViewModel.investmentAccount.postValue(investmentAccount)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * Runs its suspend calls one after another in the order written; a failure in any of them
     * skips the rest, so neither items nor accountSnapshot gets a new value, although
     * calroTraTasks may already have been replaced.
     */
    fun initAccountSettings() {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Kept in the field rather than passed to the builder, because the card's tap
                // handler also reads it after the build.
                calroTraTasks = calroTraRepository.fetchCalroTraTasks()
                // The account strength card is only shown while nothing is stored for it
                val isCalroTraVisible =
                    calroTraRepository.getCalroTraCardDismissal() == null
                val userOutput = userRepository.fetchUserData()
                val investmentAccount = stockRepository.fetchInvestmentAccount()
                val addresses = addressRepository.getUserAddressesNetworkCoroutine()
                val calroTraHeaderText =
                    appSettingsRepository.fetchAppSettings().calroTraCardHeaderCopy

                // Only the first configuration matters below; a null or empty result gives null,
                // which switches the auto-deposit row to its other title and event.
                val recurringDeposits: List<UserRecurringDepositConfiguration>? =
                    obreRelRepository.recurringDeposits()
                val diyDeposits = recurringDeposits?.firstOrNull()

                val isExperimentEnabled =
                    activeExperimentRepository.isExperimentEnabled(FeatureSource.LedgerInvestSplitSource.label)
                // Read from RemoteConfigRepository directly, not from an injected instance; a
                // value of zero or less keeps the reward card out of the list.
                val taldaviaAmount =
                    RemoteConfigRepository.taldaviaRewardAmount
                val isAccountDeletionEnabled =
                    RemoteConfigRepository.settingsShouldShowAccountDeletionAndroid
                val isRestoreLorneNiaVisible =
                    userStateRepository.isLocationRestoreEnabled()
                // The list is built off the main thread, and it reads calroTraTasks, which
                // must already be set by the line above.
                val listItems = withContext(Dispatchers.Default) {
                    // All four flags are Booleans passed by position, so swapping two of them
                    // still compiles; the order must stay experiment, account, restore, strength
                    // card, deletion, then header text, amount and deposit.
                    buildAccountSettingsItems(
                        isExperimentEnabled,
                        investmentAccount,
                        isRestoreLorneNiaVisible,
                        isCalroTraVisible,
                        isAccountDeletionEnabled,
                        calroTraHeaderText,
                        taldaviaAmount,
                        diyDeposits
                    )
                }

                // Items are posted before the snapshot; if the fetched user is null, the addresses
                // are dropped but the snapshot is still posted.
                loading.postValue(false)
                items.postValue(listItems)
                userOutput.user?.userAddresses = addresses.addresses
                accountSnapshot.postValue(userOutput)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * Fetches the account statements for the given account and shows them through
     * buildStatementItems; a null or empty result gives the zero-state rows, not an error.
     */
    fun initAccountStatements(investmentAccountId: String) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val statements =
                    stockRepository.fetchAccountStatements(investmentAccountId)
                // Unlike the main settings list, this build runs on the main dispatcher; it only
                // creates a few rows per file.
                val listItems = buildStatementItems(
                    investmentAccountId,
                    statements,
                    StatementsType.AccountStatements
                )
                loading.postValue(false)
                items.postValue(listItems)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * Synchronous: the three menu rows are built and posted at once, without touching loading.
     */
    fun showStatementsMenu() {
        items.postValue(buildStatementsMenu())
    }

    /**
     * Posts the prebuilt license list; no loading state is needed because nothing is fetched.
     */
    fun showOpenSourceLicenses() {
        items.postValue(openSourceLicenses)
    }

    /**
     * Loads the primary bank account and shows either the link prompt or the linked account row.
     */
    fun initLinkedBankAccounts() {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val bankAccount = bankAccountRepository.fetchBankAccountCoroutine()
                // The account is posted on its own LiveData before the rows are built, so an
                // observer has it even though items is replaced later.
                primaryBankAccount.postValue(bankAccount)
                val listItems = buildLinkedBankAccountItems(bankAccount)
                loading.postValue(false)
                items.postValue(listItems)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * Same flow as initAccountStatements; only the repository call and the StatementsType differ,
     * and the type picks the header and zero-state text.
     */
    fun initTradeConfirmations(investmentAccountId: String) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val statements =
                    stockRepository.fetchTradeConfirmations(
                        investmentAccountId
                    )
                val listItems = buildStatementItems(
                    investmentAccountId,
                    statements,
                    StatementsType.TradeConfirmations
                )
                loading.postValue(false)
                items.postValue(listItems)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * Same flow again, with tax documents; StatementsType.TaxDocuments selects the tax year header
     * and its zero-state blurb.
     */
    fun initTaxDocuments(investmentAccountId: String) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val statements =
                    stockRepository.fetchTaxDocuments(
                        investmentAccountId
                    )
                val listItems = buildStatementItems(
                    investmentAccountId,
                    statements,
                    StatementsType.TaxDocuments
                )
                loading.postValue(false)
                items.postValue(listItems)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * Shows the personal information rows for the reloaded user; a failed reload goes to the error
     * path instead of falling back to the given user.
     */
    fun initPersonalInformation(user: User) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The user is reloaded, so a change made on an edit screen shows on return; the
                // given one stands in when none comes back.
                val current = userRepository.fetchUserData().user ?: user
                // The rows are built on the default dispatcher and handed back to the main one
                // before posting.
                val listItems = withContext(Dispatchers.Default) {
                    return@withContext buildPersonalInformationItems(current)
                }
                loading.postValue(false)
                items.postValue(listItems)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    // Hides the "bank unlinked" message after three seconds
    fun closeBankUnlinkedMessage() {
        // Runs on the default dispatcher; if the scope is cancelled during the delay, the
        // cancellation is caught as an Exception and CancelledState is still posted.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                delay(3000)
                navigationEvents.postValue(SettingsUiEvent.CancelledState)
            } catch (ignored: Exception) {
                navigationEvents.postValue(SettingsUiEvent.CancelledState)
            }
        }
    }

    /**
     * Unlinks by id and posts CollapsedState on success; the bank account rows are not rebuilt
     * here, so a new list needs another initLinkedBankAccounts.
     */
    fun unlinkBankAccount(id: String) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                bankAccountRepository.unlinkPaymentAccount(id)
                loading.postValue(false)
                navigationEvents.postValue(
                    SettingsUiEvent.CollapsedState
                )
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * The helper answers through a callback; each response is turned into rows on the main
     * dispatcher and replaces the previous predictions along with the filter it was searched with.
     */
    fun searchPlaces(searchTerm: String, placeType: PlaceTypeFilter?) {
        googlePlacesRepository.searchAutocomplete(
            searchTerm,
            placeType
        ) { response: FindAutocompletePredictionsResponse ->
            viewModelScope.launch(Dispatchers.Main) {
                val listItems = buildPlacePredictions(
                    placeType,
                    response.autocompletePredictions
                )
                placePredictions.postValue(placeType to listItems)
            }
        }
    }

    /**
     * Only resets the helper's session token; predictions already posted stay on placePredictions.
     */
    fun clearPlaceSearch() {
        googlePlacesRepository.clearSessionToken()
    }

    /**
     * Fetches the url of a statement file and hands it on, together with the
     * display name when [isSentToDeviceManager] is set.
     */
    private fun fetchStatement(
        accountId: String,
        fileKey: String,
        displayName: String,
        isSentToDeviceManager: Boolean
    ) {
        // The flag comes from the tapped row's onClick argument, so the row decides whether the
        // url goes out with its display name as DocumentOpenedEvent or alone as
        // DocumentSelectedEvent.
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val url = stockRepository.fetchStatementUrl(accountId, fileKey)
                if (isSentToDeviceManager) {
                    navigationEvents.postValue(SettingsUiEvent.DocumentOpenedEvent(displayName, url))
                } else {
                    navigationEvents.postValue(SettingsUiEvent.DocumentSelectedEvent(url))
                }
                // Loading is cleared after the event is posted; with postValue both reach the main
                // thread in that order.
                loading.postValue(false)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * Reloads only the addresses and rebuilds the personal information rows from the given user;
     * it posts no loading true, only the false at the end.
     */
    fun refreshAddress(user: User) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val fetchedAddressesList = addressRepository.getUserAddressesNetworkCoroutine()
                val listItems = withContext(Dispatchers.Default) {
                    // Assigns the fetched addresses onto the caller's User object itself, on the
                    // default dispatcher, so the caller's instance changes too.
                    user.userAddresses = fetchedAddressesList.addresses
                    return@withContext buildPersonalInformationItems(user)
                }
                loading.postValue(false)
                items.postValue(listItems)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * This method is responsible for fetching a Place object based upon a place ID
     */
    private fun fetchPlaceDetails(
        id: String,
        type: PlaceTypeFilter?,
        predictions: List<AutocompletePrediction>
    ) {
        // The full prediction list is passed along with the chosen id; the place from the callback
        // is posted to selectedPlace on the main dispatcher.
        googlePlacesRepository.fetchPlaceDetails(
            id,
            type,
            predictions
        ) { response: FetchPlaceResponse ->
            viewModelScope.launch(Dispatchers.Main) {
                selectedPlace.postValue(response.place)
            }
        }
    }

    /**
     * Maps each prediction to one row, in the order received; the null style argument gives plain
     * text for the full, primary and secondary lines.
     */
    private fun buildPlacePredictions(
        type: PlaceTypeFilter?,
        predictions: List<AutocompletePrediction>
    ): List<ListItem> {
        return predictions.map { prediction ->
            GooglePlacesAutoCompleteItemListItem(
                prediction.placeId,
                prediction.getFullText(null).toString(),
                prediction.getPrimaryText(null).toString(),
                prediction.getSecondaryText(null).toString(),
                true
            ) {
                // Each row's click captures the type and the whole prediction list from this
                // build, not only its own prediction.
                fetchPlaceDetails(prediction.placeId, type, predictions)
            }
        }
    }

    /**
     * Produces one of two shapes: a null or empty list gives a header and a zero-state blurb with
     * no divider, two items; for example three files give the header, three document rows and one
     * divider, five items.
     */
    private fun buildStatementItems(accountId: String, statements: List<FileInfo>?, type: StatementsType): List<ListItem> {
        val items = mutableListOf<ListItem>()

        if (statements.isNullOrEmpty()) {
            items += TextItem(
                id = "statements_header_zero_state",
                textStyle = R.style.Caption1_Emphasis_Dark,
                text = resources.getString(R.string.documents),
                marginStart = spacing24dp,
                marginTop = spacing24dp,
                marginBottom = spacing16dp,
                showDivider = false
            )

            items += TextItem(
                id = "statements_header_zero_state_blurb",
                textStyle = R.style.Body1,
                text = resources.getString(
                    when {
                        // Any type other than account statements and tax documents falls to the
                        // trade confirmation texts, here and in the header below.
                        type == StatementsType.AccountStatements -> R.string.account_statements_zero_state
                        type == StatementsType.TaxDocuments -> R.string.tax_year_statements_zero_state
                        else -> R.string.trade_confirmations_zero_state
                    }
                ),
                marginStart = spacing24dp,
                marginTop = spacing16dp,
                marginEnd = spacing24dp,
                marginBottom = spacing16dp,
                showDivider = false
            )
        } else {
            items += TextItem(
                id = "statements_header",
                textStyle = R.style.Caption1_Emphasis_Dark,
                text = resources.getString(
                    when {
                        type == StatementsType.AccountStatements -> R.string.account_statements
                        type == StatementsType.TaxDocuments -> R.string.tax_year
                        else -> R.string.date
                    }
                ),
                marginStart = spacing24dp,
                marginTop = spacing24dp,
                marginBottom = spacing16dp,
                showDivider = false
            )

            // Row ids come from the display name, so two files with the same name get the same id;
            // the row's click passes its own flag on to fetchStatement.
            statements.forEach { fileInfo ->
                items += InvestmentDocumentListItem(
                    id = "statements_${fileInfo.displayName}",
                    copy = fileInfo.displayName,
                    iconResourceId = R.drawable.ic_arrow_right,
                    onClick = { fetchStatement(accountId, fileInfo.fileKey, fileInfo.displayName, it) }
                )
            }
            // A single divider closes the list of files, not one per row.
            items += divider
        }

        return items
    }

    /**
     * Three rows, each followed by the shared divider, six items; the taps map account statements
     * to ClosedState, tax documents to StartedState and trade confirmations to StoppedState, and
     * the observer must keep that mapping.
     */
    private fun buildStatementsMenu(): List<ListItem> {
        val statements = SettingsSectionListItem(
            id = "investment_statements_account_statements",
            title = resources.getString(R.string.account_statements),
            imgRes = R.drawable.ic_arrow_right,
            eventHandler = {
                navigationEvents.postValue(SettingsUiEvent.ClosedState)
            }
        )

        val taxDocuments = SettingsSectionListItem(
            id = "investment_statements_tax_documents",
            title = resources.getString(R.string.tax_documents),
            imgRes = R.drawable.ic_arrow_right,
            eventHandler = {
                navigationEvents.postValue(SettingsUiEvent.StartedState)
            }
        )

        val tradeConfirmations = SettingsSectionListItem(
            id = "investment_statements_trade_confirmations",
            title = resources.getString(R.string.trade_confirmations),
            imgRes = R.drawable.ic_arrow_right,
            eventHandler = {
                navigationEvents.postValue(SettingsUiEvent.StoppedState)
            }
        )

        return listOf(statements, divider, taxDocuments, divider, tradeConfirmations, divider)
    }

    /**
     * A null or empty accountNumber counts as no linked bank: header, link button and blurb, three
     * items; otherwise header and linked account row, two items, with a larger bottom margin on
     * the header.
     */
    private fun buildLinkedBankAccountItems(bankAccount: BankAccount): List<ListItem> {
        if(bankAccount.accountNumber.isNullOrEmpty()) {
            val primaryAccount = TextItem(
                id = "linked_bank_accounts_header",
                textStyle = R.style.Caption1_Emphasis_Dark,
                text = resources.getString(R.string.primary_account),
                marginStart = spacing24dp,
                marginTop = spacing24dp,
                marginBottom = spacing8dp,
                showDivider = false
            )
            // Tapping the link button posts ResumedState; this builder starts no linking itself.
            val linkBankAccount = LinkBankAccountListItem(
                id = "link_bank_account",
                onClick = { navigationEvents.postValue(SettingsUiEvent.ResumedState) }
            )
            val unlinkedBankAccountBlurb = TextItem(
                id = "no_linked_bank_blurb",
                textStyle = R.style.Body1,
                text = resources.getString(R.string.unlinked_bank_account_blurb),
                marginStart = spacing24dp,
                marginTop = spacing8dp,
                marginEnd = spacing24dp,
                marginBottom = spacing16dp,
                showDivider = false
            )

            return listOf(primaryAccount, linkBankAccount, unlinkedBankAccountBlurb)
        } else {
            val primaryAccount = TextItem(
                id = "linked_bank_accounts_header",
                textStyle = R.style.Caption1_Emphasis_Dark,
                text = resources.getString(R.string.primary_account),
                marginStart = spacing24dp,
                marginTop = spacing24dp,
                marginBottom = spacing16dp,
                showDivider = false
            )

            // As BankAccount maps the API's fields: accountName holds the account's id, branchCode
            // the bank's name, routingCode its logo
            val linkedBankAccount = LinkedBankAccountListItem(
                id = bankAccount.accountName ?: "linked_bank_account",
                bankAccountLastFour = bankAccount.accountNumber,
                bankLogoURL = bankAccount.routingCode ?: "",
                bankAccountDisplayName = bankAccount.branchCode ?: ""
            )

            return listOf(primaryAccount, linkedBankAccount)
        }
    }

    /**
     * Seven rows, each followed by the divider, fourteen items; a null user leaves each subtitle
     * empty except the birthday, which goes through the date formatter with a null value.
     */
    private fun buildPersonalInformationItems(user: User?): List<ListItem> {
        // First name, last name and birthday are marked locked; email, phone and address are
        // editable; gender has a tap handler but neither flag.
        val firstName = PersonalInformationListItem(
            id = "personal_information_first_name",
            title = resources.getString(R.string.first_name),
            subtitle = user?.firstName ?: "",
            isLocked = true
        )

        val lastName = PersonalInformationListItem(
            id = "personal_information_last_name",
            title = resources.getString(R.string.last_name),
            subtitle = user?.lastName ?: "",
            isLocked = true
        )

        val gender = PersonalInformationListItem(
            id = "personal_information_gender",
            title = resources.getString(R.string.gender),
            subtitle = user?.gender?.toFormattedGender() ?: "",
            eventHandler = {
                navigationEvents.postValue(SettingsUiEvent.SubmittedState)
            }
        )

        val dob = PersonalInformationListItem(
            id = "personal_information_dob",
            title = resources.getString(R.string.birthday),
            subtitle = DateFormatter.formatDobToSlashDelimited(user?.dob),
            isLocked = true
        )

        // The tap sends the email captured when the list was built, not one read at tap time.
        val email = PersonalInformationListItem(
            id = "personal_information_email",
            title = resources.getString(R.string.email),
            subtitle = user?.email ?: "",
            isEditable = true,
            eventHandler = {
                navigationEvents.postValue(SettingsUiEvent.NamedEvent(user?.email))
            }
        )

        val phone = PersonalInformationListItem(
            id = "personal_information_phone",
            title = resources.getString(R.string.phone),
            subtitle = user?.getFormattedPhone() ?: "",
            isEditable = true,
            eventHandler = {
                navigationEvents.postValue(SettingsUiEvent.ValidatedState)
            }
        )

        // Without a primary address the subtitle and the tapped event both fall back to a new
        // Address, so the edit screen always receives a non-null address.
        var homeAddress = PersonalInformationListItem(
            id = "personal_information_home_address",
            title = resources.getString(R.string.home_address),
            subtitle = user?.primaryAddress?.formattedAddress ?: Address().formattedAddress,
            isEditable = true,
            eventHandler = {
                navigationEvents.postValue(SettingsUiEvent.AddressSelectedEvent(user?.primaryAddress ?: Address()))
            }
        )

        return listOf(firstName, divider, lastName, divider, gender, divider, dob, divider, email, divider, phone, divider, homeAddress, divider)
    }

    /**
     * Builds the main settings list top to bottom: optional reward card, optional account strength
     * card, optional restore card, then the account, payments, optional investments, support and
     * legal sections, logout and the version line; it runs on the default dispatcher and reads
     * calroTraTasks.
     */
    private fun buildAccountSettingsItems(isInvestEnabled: Boolean,
                                          investmentAccount: InvestmentAccount,
                                          isCalroTraRestoreLocationVisible: Boolean,
                                          isCalroTraVisible: Boolean,
                                          isAccountDeletionVisible: Boolean,
                                          calroTraHeaderText: String?,
                                          taldaviaRewardAmountCents: Double,
                                          userRecurringDepositConfiguration: UserRecurringDepositConfiguration?): List<ListItem> {
        val items = mutableListOf<ListItem>()

        // A reward amount of zero or less leaves the taldavia card and its spacer out.
        if (taldaviaRewardAmountCents > 0.0) {
            val taldaviaCard = TaldaviaCardListItem(
                id = "id_taldavia",
                rewardAmount = taldaviaRewardAmountCents,
                onClick = {
                    publishEvent("button_tap.taldavia_settings_cta")
                    navigationEvents.postValue(SettingsUiEvent.ShownState)
                }
            )
            items += taldaviaCard
            // Each optional card brings its own spacer, 16 here and 32 after the two cards below,
            // so a missing card leaves no gap.
            items += SpacerListItem(ViewCompat.generateViewId().toString(), 0, 16f.toPixelsInt(resources))
        }

        // Both the stored dismissal check and a non-empty task list are needed; with tasks fetched
        // but the card dismissed, nothing is added.
        if (isCalroTraVisible && calroTraTasks.isNotEmpty()) {
            val calroTraCard = AccountStrengthListItem(
                id = "id_account_strength",
                eyebrowText = calroTraHeaderText ?: resources.getString(R.string.kickstart_your_earnings_with_account_strength),
                showRestorePrompt = false,
                showProgress = false,
                numOfCalroTraTasksComplete = calroTraTasks.completedCount(),
                numOfCalroTraTasks = calroTraTasks.size,
                margins = PaddingValues(start = 24.dp, top = 6.dp, end = 24.dp, bottom = 2.dp),
                eventHandler = {
                    publishEvent("button_tap.account_strength_settings_cta",
                        mapOf(
                        "completed_tasks" to calroTraTasks.completedCount().toString(),
                        "total_tasks" to calroTraTasks.size.toString()
                    ))
                    navigationEvents.postValue(SettingsUiEvent.SuccessState)
                }
            )
            items += calroTraCard
            items += SpacerListItem(ViewCompat.generateViewId().toString(), 0, 32f.toPixelsInt(resources))
        }

        // The same restore flag also drives the section row further down, which shows a needs
        // action dot and tags its analytics event only while this card is shown.
        if(isCalroTraRestoreLocationVisible) {
            val cardContentModel = ATMCardContentModel(
                title = resources.getString(R.string.restore_galredor),
                footer = resources.getString(R.string.galredor_carousel_footer),
                kind = DashboardItemKind.LorneNia.toString(),
                iconResId = R.drawable.ic_company_logo,
                updateText = null,
                backgroundResId = R.drawable.atm_auto_detect_card_background,
                progressInDollars = false,
                tagText = null,
                trackingId = null
            )
            val restoreCard = ATMCardListItem(
                "id_restore_galredor",
                cardContentModel,
                null,
                null,
                {
                    publishEvent("button_tap.galredor_settings_restore_cta")
                    navigationEvents.postValue(SettingsUiEvent.CreatedState)
                },
                24,
                24
            )

            items += restoreCard
            items += SpacerListItem(ViewCompat.generateViewId().toString(), 0, 32f.toPixelsInt(resources))
        }

        items += TextItem(
            id = "account_settings_header",
            textStyle = R.style.Caption1_Emphasis_Dark,
            text = resources.getString(R.string.account),
            marginStart = spacing24dp,
            marginBottom = spacing8dp,
            showDivider = false
        )

        items += SettingsSectionListItem(
            id = "account_settings_personal_information",
            title = resources.getString(R.string.personal_information),
            imgRes = R.drawable.ic_account_settings_person,
            eventHandler = {
                publishEvent("button_tap.settings_personal_info")
                navigationEvents.postValue(SettingsUiEvent.ResetState)
            }
        )
        items += divider

        items += SettingsSectionListItem(
            id = "account_settings_data_vault",
            title = resources.getString(R.string.data_vault),
            imgRes = R.drawable.ic_account_settings_data_vault,
            eventHandler = {
                publishEvent("button_tap.settings_data_vault")
                navigationEvents.postValue(SettingsUiEvent.DismissedState)
            }
        )
        items += divider

        items += SettingsSectionListItem(
            id = "account_settings_galreDor",
            title = resources.getString(R.string.galredor),
            imgRes = R.drawable.ic_locked_task,
            notificationDotText = if (!isCalroTraRestoreLocationVisible) null else resources.getString(R.string.needs_action),
            eventHandler = {
                publishEvent("button_tap.settings_galredor", mapOf("is_restore" to isCalroTraRestoreLocationVisible.toString()))
                navigationEvents.postValue(SettingsUiEvent.DeselectedState)
            }
        )
        items += divider

        items += SettingsSectionListItem(
            id = "account_settings_refer_friends",
            title = resources.getString(R.string.refer_a_friend),
            notificationDotText = null,
            imgRes = R.drawable.ic_refer_a_friend,
            eventHandler = {
                publishEvent("button_tap.settings_referrals")
                navigationEvents.postValue(SettingsUiEvent.UpdatedState)
            }
        )
        items += divider

        items += TextItem(
            id = "payments_and_financial_header",
            textStyle = R.style.Caption1_Emphasis_Dark,
            text = resources.getString(R.string.payments_and_financial),
            marginStart = spacing24dp,
            marginTop = spacing48dp,
            marginBottom = spacing8dp,
            showDivider = false
        )

        items += SettingsSectionListItem(
            id = "account_settings_linked_bank_accounts",
            title = resources.getString(R.string.linked_bank_accounts),
            imgRes = R.drawable.ic_account_settings_bank_card,
            eventHandler = {
                publishEvent("button_tap.settings_linked_bank_accounts")
                navigationEvents.postValue(SettingsUiEvent.SelectedState)
            }
        )
        items += divider

        // Self-funding: the user's recurring deposit when one is set up (its screen changes or
        // removes it), else the intro to depositing into the portfolio.
        items += SettingsSectionListItem(
            id = "account_settings_auto_deposit",
            title = resources.getString(if (userRecurringDepositConfiguration != null) R.string.update_auto_deposit else R.string.invest_funds),
            imgRes = R.drawable.ic_account_settings_bank_card,
            eventHandler = {
                publishEvent("button_tap.settings_auto_deposit")
                navigationEvents.postValue(
                    if (userRecurringDepositConfiguration != null) SettingsUiEvent.RefreshingState else SettingsUiEvent.ArchivedState
                )
            }
        )
        items += divider

        // The investments section is shown when the experiment is enabled or the account holds no
        // instruments; for example, with the experiment off and an account that has instruments,
        // both rows and their header are left out.
        if(isInvestEnabled || !investmentAccount.hasInstruments()){
            items += TextItem(
                id = "investments_header",
                textStyle = R.style.Caption1_Emphasis_Dark,
                text = resources.getString(R.string.investments),
                marginStart = spacing24dp,
                marginTop = spacing48dp,
                marginBottom = spacing8dp,
                showDivider = false
            )
            items += SettingsSectionListItem(
                id = "account_settings_investment_statements",
                title = resources.getString(R.string.investment_statements),
                imgRes = R.drawable.ic_nav_back,
                eventHandler = {
                    publishEvent("button_tap.settings_invest_statements")
                    navigationEvents.postValue(SettingsUiEvent.OpenedState)
                }
            )
            items += divider

            items += SettingsSectionListItem(
                id = "account_settings_investment_faq",
                title = resources.getString(R.string.investment_faq),
                imgRes = R.drawable.ic_nav_close,
                eventHandler = {
                    publishEvent("button_tap.settings_invest_faq")
                    navigationEvents.postValue(SettingsUiEvent.ClearedState)
                }
            )
            items += divider
        }

        // The support section always has get help and reset tutorial; the account deletion row is
        // added only when the remote config flag passed in is true.
        items += TextItem(
            id = "account_settings_support",
            textStyle = R.style.Caption1_Emphasis_Dark,
            text = resources.getString(R.string.support),
            marginStart = spacing24dp,
            marginTop = spacing48dp,
            marginBottom = spacing8dp,
            showDivider = false
        )

        items += SettingsSectionListItem(
            id = "account_settings_get_help",
            title = resources.getString(R.string.get_help),
            imgRes = R.drawable.ic_nav_close,
            eventHandler = {
                publishEvent("button_tap.settings_get_help")
                navigationEvents.postValue(SettingsUiEvent.SavedState)
            }
        )
        items += divider

        items += SettingsSectionListItem(
            id = "account_settings_reset_tutorial",
            title = resources.getString(R.string.reset_tutorial),
            notificationDotText = null,
            imgRes = R.drawable.ic_account_settings_clear_clock,
            eventHandler = {
                publishEvent("button_tap.settings_reset_tutorial")
                navigationEvents.postValue(SettingsUiEvent.DeletedState)
            }
        )
        items += divider

        if(isAccountDeletionVisible) {
            items += SettingsSectionListItem(
                id = "account_settings_account_deletion",
                title = resources.getString(R.string.account_deletion),
                imgRes = R.drawable.ic_account_settings_delete_account,
                eventHandler = {
                    publishEvent("button_tap.settings_account_deletion")
                    navigationEvents.postValue(SettingsUiEvent.LoadingState)
                }
            )
            items += divider
        }

        // The legal section is fixed: disclosures, terms, privacy policy and licenses, each
        // followed by a divider.
        items += TextItem(
            id = "account_settings_legal",
            textStyle = R.style.Caption1_Emphasis_Dark,
            text = resources.getString(R.string.legal),
            marginStart = spacing24dp,
            marginTop = spacing48dp,
            marginBottom = spacing8dp,
            showDivider = false
        )

        items += SettingsSectionListItem(
            id = "account_settings_disclosures",
            title = resources.getString(R.string.disclosures),
            imgRes = R.drawable.ic_nav_back,
            eventHandler = {
                publishEvent("button_tap.settings_disclosures")
                navigationEvents.postValue(SettingsUiEvent.IdleState)
            }
        )
        items += divider

        items += SettingsSectionListItem(
            id = "account_settings_terms_of_service",
            title = resources.getString(R.string.terms_of_service),
            imgRes = R.drawable.ic_nav_back,
            eventHandler = {
                publishEvent("button_tap.settings_terms_of_service")
                navigationEvents.postValue(SettingsUiEvent.HiddenState)
            }
        )
        items += divider

        items += SettingsSectionListItem(
            id = "account_settings_privacy_policy",
            title = resources.getString(R.string.privacy_policy),
            imgRes = R.drawable.ic_nav_back,
            eventHandler = {
                publishEvent("button_tap.settings_privacy_policy")
                navigationEvents.postValue(SettingsUiEvent.InvalidState)
            }
        )
        items += divider

        items += SettingsSectionListItem(
            id = "account_settings_licenses",
            title = resources.getString(R.string.licenses),
            imgRes = R.drawable.ic_nav_back,
            eventHandler = {
                publishEvent("button_tap.settings_licenses")
                navigationEvents.postValue(SettingsUiEvent.PausedState)
            }
        )
        items += divider

        // Logout is a tappable TextItem rather than a section row, so it gets no divider and no
        // arrow icon.
        val text = resources.getString(R.string.logout)
        items += TextItem(
            id = "account_settings_log_out",
            textStyle = R.style.Body1_BlueAlt,
            text = text,
            onClick = {
                publishEvent("button_tap.settings_logout")
                navigationEvents.postValue(SettingsUiEvent.ConfirmedState)
            },
            marginStart = spacing24dp,
            marginTop = spacing24dp,
            marginBottom = spacing8dp,
            showDivider = false
        )

        // The version text is a fixed literal filled into the app_version_number format string.
        val buildNumber = resources.getString(
            R.string.app_version_number,
            buildString {
                append("2.48.2")
                append("")
            }
        )
        items += TextItem(
            id = "account_settings_app_version",
            textStyle = R.style.Body1,
            text = buildNumber,
            marginStart = spacing24dp,
            marginTop = 24f.dpToPx(resources),
            marginBottom = 24f.dpToPx(resources),
            showDivider = false
        )

        return items
    }

    /**
     * On success posts EmptyState and on failure FailureState before the error; the personal
     * information rows are not rebuilt here, which refreshAddress does.
     */
    fun updateAddress(address: Address) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                addressRepository.changePrimaryAddressCoroutine(address)
                loading.postValue(false)
                navigationEvents.postValue(
                    SettingsUiEvent.EmptyState
                )
            } catch (ex: Exception) {
                navigationEvents.postValue(
                    SettingsUiEvent.FailureState
                )
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }

    /**
     * Sends the update and rebuilds the personal information rows from the user the server
     * returns; a null user gives rows with empty subtitles.
     */
    fun updateUserPersonalInformation(updateUserInputType: UserUpdate) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val userResponse = userRepository.updateUser(updateUserInputType)
                // A rejected update goes to the error path and leaves the rows as they are.
                userResponse.errors.firstOrNull()?.let { throw it }
                // The rows are built on the main dispatcher here, unlike initPersonalInformation,
                // which builds them on the default one.
                val listItems = buildPersonalInformationItems(userResponse.user)
                loading.postValue(false)
                items.postValue(listItems)
            } catch (ex: Exception) {
                loading.postValue(false)
                errorLiveData.postValue(ex)
            }
        }
    }
}
