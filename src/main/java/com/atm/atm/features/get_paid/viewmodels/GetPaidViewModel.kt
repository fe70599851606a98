/*
 * Backs the get-paid screen by reading balance, settings, transaction history, dividend
 * transactions, stocks state and user status from repositories through RxJava, then publishing
 * results to LiveData fields for the screen to observe. A transaction load combines three sources
 * with TransactionsZipper and turns them into TransactionHistoryListItem rows held in
 * transactionHistoryList. It then sorts those rows by the chosen spinner option and puts an
 * optional view-all header first. selectedModel keeps the paging state of the last loaded page, so
 * loadTransactionsIfEligible only acts after an earlier loadTransactions has set it, while
 * refreshTransactions re-sorts the held rows without fetching. All subscriptions go into one
 * CompositeDisposable, which is cleared in onCleared.
 */
package com.atm.atm.features.get_paid.viewmodels

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelsario.shared.ui.lists.base.ListItem
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.get_paid.models.GetPaidState
import com.atm.atm.features.get_paid.models.TransactionHistoryListItem
import com.atm.atm.features.get_paid.models.TransactionTypes
import com.atm.atm.features.get_paid.models.ViewAllHeaderItem
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.AppSettingsRepository
import com.atm.atm.shared.data.repository.BalanceRepository
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.util.PreferenceHelper
import core.app.main.shared.models.AppSettings
import core.app.main.shared.models.Balance
import core.app.main.shared.ui.lists.items.TextListItem
import core.app.main.features.transactions.sorting.GetPaidSpinnerOption
import core.app.main.features.transactions.history.ViewAllHistoryOption
import core.app.main.features.transactions.repository.TransactionsRepository
import core.app.main.features.stocks.repository.StocksRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetPaidViewModel(
        private val app: ATMApplication,
        private val resources: Resources,
        private val balanceRepository: BalanceRepository,
        private val transactionsRepository: TransactionsRepository,
        private val appSettingsRepository: AppSettingsRepository,
        private val stocksRepository: StocksRepository,
        private val userRepository: UserRepository)
    : ViewModel() {
    /**
     * Holds every subscription started here, so onCleared can drop them together when the
     * ViewModel goes away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Paging state from the most recent history response; it is null before the first load
     * finishes and while a new load is in flight, and in both cases loadTransactionsIfEligible
     * does nothing.
     */
    private var selectedModel: GetPaidState? = null

    val balanceAndSettings = MutableLiveData<Pair<Balance, AppSettings>>()
    val error = MutableLiveData<Throwable>()
    val loading = MutableLiveData<Boolean>()
    val showWelcomeModal = MutableLiveData<Boolean>()
    val transactionItems = MutableLiveData<List<ListItem>>()
    val transactionsVisible = MutableLiveData<Boolean>()
    val dividendsTutorialShown = MutableLiveData<Boolean>()
    val showDividendsTutorial = MutableLiveData<Boolean>()
    /**
     * The first value is always true when set; the second is true when stocks are not showing,
     * taken from the third element of TransactionsZipper's Triple.
     */
    val rowHighlight = MutableLiveData<Pair<Boolean, Boolean>>()
    val userHasStatus = MutableLiveData<Boolean>()

    /**
     * Unsorted rows gathered since the last loadTransactions call, with history items ahead of
     * dividend items; refreshTransactions re-sorts this list in place of fetching again.
     */
    private var transactionHistoryList: MutableList<ListItem> = mutableListOf()

    /**
     * Single placeholder row for when there are no transactions; sortTransactions hands out a
     * copy, so adding the header never changes this list.
     */
    private val emptyTransactionList = mutableListOf<ListItem>(
            TextListItem(
                    "no_recent_transactions",
                    resources.getString(R.string.no_recent_transactions),
                    null,
                    null,
                    R.style.Body2,
                    24f,
                    0f,
                    0f,
                    0f,
                    Gravity.START
            )
    )

    /**
     * Emits each time either the balance or the settings emits, once both have emitted at least
     * once; the context is only used to read the welcome-modal preferences.
     */
    fun observeBalance(context: Context) {
        disposables.add(
                Observable.combineLatest(
                        balanceRepository.getBalance().toObservable(),
                        appSettingsRepository.settings.toObservable(),
                        BalanceSettingsZipper
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            balanceAndSettings.value = it
                            // Show the welcome modal to users with a zero balance who have seen
                            // neither the modal nor data dating.
                            if (!PreferenceHelper.get(context,
                                            "has_seen_welcome_modal", false)
                                    && !PreferenceHelper.get(context,
                                            "visited_data_dating", false)
                                    && it.first.balance == 0.0) {
                                showWelcomeModal.value = true
                            }
                        }, {
                            error.value = it
                        })
        )
    }

    /**
     * Loads the next page only when the last response's state allows it through canVote; if no
     * page has loaded yet, nothing happens.
     */
    fun loadTransactionsIfEligible(
            perPage: Int,
            getPaidSpinnerOption: GetPaidSpinnerOption,
            showHeader: Boolean,
            readMoreOption: ViewAllHistoryOption?) {
        selectedModel?.let {
            if (it.canVote()) {
                loading.value = true
                loadTransactions(perPage, getPaidSpinnerOption, showHeader, readMoreOption, nextPage = true)
            }
        }
    }

    fun loadTransactions(
            perPage: Int,
            getPaidSpinnerOption: GetPaidSpinnerOption,
            showHeader: Boolean = false,
            option: ViewAllHistoryOption? = null,
            nextPage: Boolean = false) {
        loading.value = true
        // Only the eligible reload asks for the next page; any other load starts from the first.
        val page = if (nextPage) selectedModel?.getNextPage() else null
        // Clearing selectedModel before the request blocks another eligible reload until this one
        // reports its own paging state.
        selectedModel = null
        // Rows from earlier pages are dropped, so each load shows only the page just fetched plus
        // the dividend items.
        transactionHistoryList.clear()

        // Because observeOn(mainThread) comes before map, the mapping step runs on the main
        // thread, which its LiveData value setters need; subscribeOn(io) only moves the upstream
        // subscription.
        disposables.add(
                Observable.combineLatest(
                        transactionsRepository.getTransactionHistory(
                                model = page,
                                perPage = perPage).toObservable(),
                        transactionsRepository.dividendTransactions.toObservable(),
                        stocksRepository.showingStocks.toObservable(),
                        TransactionsZipper
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .map { triple ->
                            selectedModel = triple.first.model
                            // Given to every row as its highlight callback; with isShowingStocks()
                            // false, triple.third is true, so calling it posts Pair(true, true).
                            val onHighlighted = { rowHighlight.value = Pair(true, triple.third) }
                            // A null history response or a null dividend list adds no rows.
                            triple.first.response?.let {
                                transactionHistoryList.addAll(
                                        it.map {
                                            TransactionHistoryListItem(it, onHighlighted)
                                        }
                                )
                            }
                            triple.second?.let {
                                transactionHistoryList.addAll(
                                        it.map {
                                            TransactionHistoryListItem(it, onHighlighted)
                                        }
                                )
                            }
                            // Runs after both sources have been added, so the dividend row can be
                            // found in the full list.
                            showDividendsTutorialIfNeeded()

                            sortTransactionsFor(transactionHistoryList, getPaidSpinnerOption).apply {
                                // ViewAllHeader clickable row item
                                if (option != null) {
                                    // The header is inserted at index 0 after sorting, so it stays
                                    // on top whatever the order.
                                    add(0, ViewAllHeaderItem(id = "view_all_transaction_history_header",
                                            needsHeader = showHeader,
                                            clickOption = option))
                                }
                            }
                        }
                        .subscribe({
                            loading.value = false
                            // The recent preview is capped at three rows, header included: for
                            // example, the header plus four transactions become the header and the
                            // first two transactions. Any other page size shows the whole list.
                            if (perPage == RECENT_TRANSACTIONS_COUNT) {
                                val subList = it.subList(0, minOf(it.size, RECENT_TRANSACTIONS_COUNT))
                                transactionItems.value = subList
                            } else {
                                transactionItems.value = it
                            }
                        }, {
                            loading.value = false
                            error.value = it
                        })
        )
    }

    private fun showDividendsTutorialIfNeeded() {
        // Looks for a credit transaction from the ATM.com third party; the cast holds because only
        // TransactionHistoryListItem rows are ever added to transactionHistoryList.
        val dividendsItem = transactionHistoryList.find {
            val item = it as TransactionHistoryListItem
            item.getThirdPartyName() == "ATM.com" &&
            item.getType() is TransactionTypes.CreditTransaction
        } as? TransactionHistoryListItem
        // The tutorial prompt fires only while its preference flag is unset, but the highlight
        // listener is attached either way, so dividendsTutorialShown is set once that row is
        // highlighted.
        if (dividendsItem != null && !PreferenceHelper.get(app.applicationContext,
                "has_seen_colony_data_dividends_tutorial", false)) {
            showDividendsTutorial.value = true
        }
        dividendsItem?.setOnHighlightListener {
            dividendsTutorialShown.value = true
        }
    }

    private fun sortTransactionsFor(
            list: List<ListItem>,
            sortType: GetPaidSpinnerOption
    ): MutableList<ListItem> {
        return sortTransactions(list, sortType)
    }

    private fun sortTransactions(list: List<ListItem>, sortType: GetPaidSpinnerOption): MutableList<ListItem> {
        // Also publishes whether any real transactions exist, so the empty placeholder reports
        // false.
        transactionsVisible.value = list.isNotEmpty()
        if (list.isEmpty())
            return emptyTransactionList.toMutableList()
        // Sorting a copy leaves transactionHistoryList in load order, so refreshTransactions can
        // later sort it by another option.
        val workingList = ArrayList(list)

        // Any other spinner option leaves the copy in load order, and a list of one row is not
        // sorted.
        if (sortType == GetPaidSpinnerOption.DATE) {
            if (workingList.count() > 1) {
                workingList.sortWith(DateComparator())
            }
        } else if (sortType == GetPaidSpinnerOption.TITLE) {
            if (workingList.count() > 1) {
                workingList.sortWith(TitleComparator())
            }
        } else if (sortType == GetPaidSpinnerOption.AMOUNT) {
            if (workingList.count() > 1) {
                workingList.sortWith(AmountComparator())
            }
        }
        return workingList
    }

    /**
     * Shares the loading flag with the transaction loads, so whichever request finishes first
     * clears it.
     */
    fun loadUserHasStatus() {
        loading.value = true
        disposables.add(
                userRepository.hasStatus()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            loading.value = false
                            userHasStatus.value = it
                        }, {
                            loading.value = false
                            error.value = it
                        })
        )
    }

    fun refreshTransactions(
            getPaidSpinnerOption: GetPaidSpinnerOption,
            showHeader: Boolean,
            option: ViewAllHistoryOption?
    ) {
        // Re-sorts the rows already held, with no network call; for example, switching the spinner
        // from DATE to AMOUNT reorders the same rows by amount, largest first.
        loading.value = true

        // observeOn(mainThread) comes before map, so the sort and its LiveData writes run on the
        // main thread; subscribeOn(computation) only affects subscribing to Single.just.
        disposables.add(
                Single.just(Unit)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation())
                        .map {
                            sortTransactionsFor(transactionHistoryList, getPaidSpinnerOption).apply {
                                // ViewAllHeader clickable row item
                                if (option != null) {
                                    add(0, ViewAllHeaderItem(id = "view_all_transaction_history_header", needsHeader = showHeader, clickOption = option))
                                }
                            }
                        }
                        .subscribe({
                            transactionItems.value = it
                            loading.value = false
                        }, {
                            error.value = it
                            loading.value = false
                        })
        )

    }

    override fun onCleared() {
        // clear disposes every held subscription, so no callback writes to LiveData after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        // Page size of the recent transactions preview, which shows at most this many rows
        private const val RECENT_TRANSACTIONS_COUNT = 3
    }
}
