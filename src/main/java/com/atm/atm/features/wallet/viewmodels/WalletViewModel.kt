/*
 * Backs a wallet screen: it fetches balance, settings and transaction tags into walletState, pages
 * transactions by cursor into one growing list, and publishes a tag-filtered view of that list in
 * transactionsState. Failures and one-off events are posted on LiveData fields. allTransactions,
 * paging and the selected tag and category are shared between the methods. load() resets the list
 * and cursor but fetches no transactions, so fetchTransactions must be called after it. Each
 * fetched page is then re-filtered with the last chosen tag and category.
 */
package com.atm.atm.features.wallet.viewmodels

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.ActiveExperimentRepository
import app.data.AppSettingsRepository
import app.data.BalanceRepository
import app.home.Balance
import app.invest.repository.StockRepository
import app.wallet.repository.TransactionRepository
import app.wallet.screens.TransactionsContentModel
import app.wallet.screens.WalletContentModel
import app.wallet.screens.WalletScreenState
import app.wallet.screens.WalletTag
import app.wallet.screens.isDefaultType
import app.wallet.transactions.PageInfo
import app.wallet.transactions.Transaction
import app.wallet.transactions.TransactionPage
import adapter.delegate.ListItem
import analytics.EventPublisherRepository
import app.list.items2.CopyListItem
import com.atm.atm.application.ATMApplication
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.models.AppSettingsModel
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.atm.atm.shared.util.getBooleanPreference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import portfolio.InvestmentAccount

class WalletViewModel(
    private val app: ATMApplication,
    private val resources: Resources,
    private val balanceRepository: BalanceRepository,
    private val transactionsRepository: TransactionRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val stocksRepository: StockRepository,
    private val userRepository: UserRepository,
    private val activeExperimentRepository: ActiveExperimentRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    /**
     * Every fetched page is appended here, and load() clears it. The filter only ever reads a copy
     * of it.
     */
    private val allTransactions = arrayListOf<Transaction>()
    private val emptyStateItems: List<ListItem> = listOf(
        CopyListItem(
            "no_recent_transactions",
            resources.getString(R.string.no_recent_transactions),
            null,
            null,
            R.style.Body2,
            24f,
            0f,
            0f,
            0f,
            8388611
        )
    )
    /**
     * Cursor of the last fetched page. Null means the next fetch starts from the beginning,
     * because endCursor is sent as lastId.
     */
    private var paging: PageInfo? = null

    /**
     * Fetched once and never reset by load(). Its isMock flag sets the second argument of every
     * TransactionsContentModel built below.
     */
    private var transactionPage: InvestmentAccount? = null
    val walletState = mutableStateOf(WalletContentModel())
    val errors = MutableLiveData<Exception>()
    val isLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val transactionsState = mutableStateOf(TransactionsContentModel())
    val showWelcomeModal = MutableLiveData<Boolean>()

    val transactionTapEvents = MutableLiveData<Pair<Transaction, Boolean>>()
    val balanceInfoEvents = MutableLiveData<Pair<WalletScreenState, String>>()
    val balanceLoaded = MutableLiveData<Boolean>()
    /**
     * Remembered so that pages loaded later pass through the same filter the user last picked.
     */
    private var selectedTag: WalletTag = WalletTag.createTag()
    private var selectedCategory: WalletTag? = null

    /**
     * Sends the user's withdrawal eligibility to balanceLoaded. isLoading is cleared on both
     * success and error.
     */
    fun loadBalance() {
        isLoading.value = true
        disposables.add(
            userRepository.withdrawalEligibility()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        isLoading.value = false
                        balanceLoaded.postValue(it)
                    },
                    {
                        isLoading.value = false
                        errors.postValue(it as Exception)
                    }
                )
        )
    }

    /**
     * The argument is sent as the page size (limit), not as a page index. For example, after
     * load(), fetchTransactions(20) asks for 20 items with lastId null; the next call continues
     * from that page's endCursor.
     */
    fun fetchTransactions(page: Int) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val lastId: String? = paging?.endCursor
                val fetchedPage: TransactionPage =
                    transactionsRepository.fetchTransactionsCoroutine(lastId, limit = page)
                // The investment account is fetched only by the first fetch that gets this far. A
                // failed fetch leaves it null, so the next call tries again.
                if (transactionPage == null) {
                    transactionPage = stocksRepository.fetchInvestmentAccount()
                }
                paging = fetchedPage.pageInfo
                // A page with a null transaction list adds nothing.
                allTransactions.addAll(fetchedPage.transactions ?: emptyList())
                // Re-filters the whole list, so the new rows show up under the current selection.
                filterTransactionsByTag(selectedTag, selectedCategory)
                isLoading.value = false
            } catch (e: Exception) {
                isLoading.value = false
                errors.postValue(e)
            }
        }
    }

    fun filterTransactionsByTag(tag: WalletTag, category: WalletTag?) {
        selectedTag = tag
        selectedCategory = category
        isLoading.value = true
        // The copy is made on the calling thread before the work moves to Dispatchers.Default.
        // This way the background filter never walks the list while fetchTransactions is appending
        // to it.
        val snapshot: List<Transaction> = allTransactions.toList()
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // A default tag shows everything. Any other tag keeps only transactions whose
                // subtitle equals the tag's name.
                val filteredList: List<Transaction> = if (isDefaultType(selectedTag)) {
                    snapshot
                } else {
                    snapshot.filter { it.subtitle == selectedTag.name }
                        .let {
                            // The category narrows by title only when one is chosen, it is not
                            // the default type and the tag has sub-tags; no category, a default
                            // category or a tag without sub-tags keeps the whole tag match.
                            if (selectedCategory?.let { selected -> isDefaultType(selected) } != false ||
                                selectedTag.subTags.isEmpty()
                            ) {
                                it
                            } else {
                                it.filter { it.title == selectedCategory?.name }
                            }
                        }
                }
                // The flag is true unless the investment account is marked as a mock. A null
                // account also gives true.
                transactionsState.value = TransactionsContentModel(
                    filteredList,
                    !(transactionPage?.isMock ?: false)
                )
                isLoading.value = false
            } catch (e: Exception) {
                // If filtering fails, the unfiltered copy is shown instead, so the list still
                // fills.
                transactionsState.value = TransactionsContentModel(
                    snapshot,
                    !(transactionPage?.isMock ?: false)
                )
                isLoading.value = false
            }
        }
    }

    // Loads more transactions when another page is available
    fun loadMoreTransactions(page: Int) {
        // hasNextPage must be exactly true. Null paging, as left by load() before any fetch, does
        // nothing here, so the first page has to come from fetchTransactions.
        if (paging?.hasNextPage == true) {
            fetchTransactions(page)
        }
    }

    fun load(refresh: Boolean) {
        // refresh picks which spinner runs, and the same one is cleared on both success and
        // failure.
        if (refresh) isRefreshing.value = true else isLoading.value = true
        // Only the cursor and the list are reset. transactionsState keeps showing the old filtered
        // rows until the next fetch.
        paging = null
        allTransactions.clear()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val balance: Balance = balanceRepository.fetchBalanceCoroutine()
                val appSettings: AppSettingsModel = appSettingsRepository.fetchAppSettings()
                // Null tags become an empty list, so WalletContentModel always gets a list.
                val categories = transactionsRepository.fetchTransactionTags() ?: emptyList()
                walletState.value = WalletContentModel(
                    balance,
                    appSettings.withdrawalMinLimit,
                    categories
                )
                val seenModal: Boolean =
                    getBooleanPreference(
                        app.applicationContext,
                        "has_seen_welcome_modal",
                        false
                    )
                val visitedDataCollectionExperiment: Boolean =
                    getBooleanPreference(
                        app.applicationContext,
                        "visited_data_dating",
                        false
                    )
                // The modal is posted only when neither preference is set and the total balance is
                // exactly 0.0. A balance of 0.01 or a flag set to true skips it.
                if (!seenModal && !visitedDataCollectionExperiment && balance.totalBalance == 0.0) {
                    showWelcomeModal.postValue(true)
                }
                // This spinner is cleared only after the preference reads, so a failure anywhere
                // above goes through the catch branch instead.
                if (refresh) isRefreshing.value = false else isLoading.value = false
            } catch (e: Exception) {
                if (refresh) isRefreshing.value = false else isLoading.value = false
                errors.postValue(e)
            }
        }
    }

    /**
     * Settings are fetched again on each tap, and the chosen text is paired with the given state.
     */
    fun onBalanceInfoTap(balanceInfoType: WalletScreenState) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val appSettings: AppSettingsModel = appSettingsRepository.fetchAppSettings()
                val copy: String? = when (balanceInfoType) {
                    WalletScreenState.EmptyState -> appSettings.pendingBalanceInfoCopy
                    WalletScreenState.LoadingState -> appSettings.lifetimeEarningsInfoCopy
                    WalletScreenState.ErrorState -> appSettings.availableBalanceInfoCopy
                }
                // If the settings hold no text for this state, no event is posted.
                copy?.let {
                    Pair(balanceInfoType, it)
                        .let { balanceInfoEvents.postValue(it) }
                }
            } catch (e: Exception) {
                // A failed settings fetch sends the error to errors and posts no balanceInfoEvents
                // value.
                errors.postValue(e)
            }
        }
    }
}
