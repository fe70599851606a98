/*
 * Loads the dashboard's data from many repositories and publishes it to the screen through Compose
 * state holders and LiveData. Data is loaded in coroutines started on the main dispatcher. init
 * checks app version support, and only a supported version leads to fetchDashboardData, which
 * builds a DashboardContentModel and stores the badge counts that updateBadgeCount later adds up.
 * The portfolio header graph is built by loadInvestGraph from combined RxJava streams; the button
 * and graph callbacks in the built model post DashboardAction values or call loadInvestGraph
 * again, and each call replaces the single live graph subscription. Impression trackers added by
 * trackImpression and updated by updateImpression are handed out and cleared by
 * takePendingImpressions.
 */
package com.atm.atm.features.dashboard.viewmodels

import portfolio.InvestmentAccount
import analytics.EventPublisherRepository
import android.content.res.Resources
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.earn.bids.PartnerBidRepository
import app.earn.bids.QuestionRepository
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.invest.viewmodels.PortfolioFragmentViewModel
import com.atm.atm.features.registration.models.TutorialPage
import com.atm.atm.prod.R
import com.atm.atm.shared.analytics.MissingOrMalformedPlacementMetaDataException
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.common.Destination
import app.common.PhoneNumberFormatter
import app.config.LottieAssets
import app.dashboard.content.DashboardContentModel
import app.dashboard.content.TabCategory as DashboardTab
import app.dashboard.content.MainNavContentModel
import app.dashboard.content.TabCategory
import app.dashboard.content.tileMetadata
import app.data.ActiveExperimentRepository
import app.data.AddressRepository
import app.data.BalanceRepository
import app.data.FeatureSource
import app.data.ReferralRepository
import app.data.UserStateRepository
import ui.extensions.valueOrDefault
import graph.formatSortDate
import app.util2.formatBalanceLabel
import app.util2.resolveTrend
import app.util2.sortByDate
import app.home.Balance
import invest.content.InvestGraphSetContentModel
import invest.content.InvestHeaderButton2
import invest.content.InvestHeaderButtonType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.home.NavTab as BottomBarOption
import app.offers.model.ImpressionAnalyticsModel
import app.invest.list.AccountPerformance
import app.invest.list.DividerStyle
import app.invest.list.Performance
import app.invest.repository.StockRepository
import strengthdata.CalroTraRepository as AccountStrengthRepository
import app.typography.TextStyle
import app.userdata.UserData
import app.version.AppVersionRepository
import app.ui.util.dpToPx

/**
 * DashboardFragmentViewModel is a viewmodel for loading the view for the dashboard.
 */
class DashboardFragmentViewModel(private val app: ATMApplication,
                                 private val resources: Resources,
                                 private val partnerBidRepository: PartnerBidRepository,
                                 private val questionRepository: QuestionRepository,
                                 private val balanceRepository: BalanceRepository,
                                 private val userRepository: UserRepository,
                                 private val addressRepository: AddressRepository,
                                 private val appVersionRepository: AppVersionRepository,
                                 private val stocksRepository: StockRepository,
                                 private val referralRepository: ReferralRepository,
                                 private val activeExperimentRepository: ActiveExperimentRepository,
                                 private val userStateRepository: UserStateRepository,
                                 private val calroTraRepository: AccountStrengthRepository,
                                 private val stockRepository: StockRepository,
                                 private val eventPublisherRepository: EventPublisherRepository) :
        EventPublisherViewModel(eventPublisherRepository) {
    /**
     * Receives each model that fetchDashboardData builds, through postValue; the same model is
     * also written straight into investmentSummary.
     */
    val dashboardContentEvent = MutableLiveData<DashboardContentModel>()
    /**
     * Stays null until the combined graph stream in loadInvestGraph first emits. When the stream
     * fails, it keeps whatever value it last held.
     */
    val portfolioGraphSet = mutableStateOf<InvestGraphSetContentModel?>(null)
    /**
     * Written only by setBadgeCount. updateBadgeCount publishes through badgeCountEvent and does
     * not touch this state.
     */
    val badgeCount = mutableStateOf(0)
    /**
     * Null means the experiment flag has not been read yet, so observers can tell "unknown" apart
     * from false. fetchDashboardData sets it once all of its calls succeed.
     */
    val showInvestGraph = mutableStateOf<Boolean?>(null)
    /**
     * Mirrors whether the user is touching the graph, through graphOnDragListener in the built
     * graph set.
     */
    val investGraphEnabled = mutableStateOf(false)
    /**
     * Starts as a placeholder model flagged isDefaultModel = true, so the screen has something to
     * draw before fetchDashboardData replaces it.
     */
    val investmentSummary = mutableStateOf(
            DashboardContentModel(
                    isDefaultModel = true
            )
        )

    /**
     * Filled by fetchMainNavTiles with the tiles that survive parsing and the invest filter.
     */
    val mainNavTiles = mutableStateOf<List<MainNavContentModel>>(emptyList());
    private val timelineCache = mutableStateMapOf<String, Boolean>()

    /**
     * Posted from fetchUserDB when the cached user is complete, or from fetchUserNetwork
     * otherwise.
     */
    val userNetworkData = MutableLiveData<UserData>()
    private val lastError = MutableLiveData<Exception>()
    /**
     * Shared error channel. Exceptions caught by the coroutines below and errors from the graph
     * stream all end up here.
     */
    val errorEvent = MutableLiveData<Exception>()
    /**
     * Compose state written directly rather than posted, so every write happens on the main
     * dispatcher or on the main thread through AndroidSchedulers.
     */
    val loading = mutableStateOf(false)
    val tutorialShown = MutableLiveData<Boolean>()
    val logoutSucceeded = MutableLiveData<Boolean>()
    /**
     * Pairs the fetched account with the tab the caller asked for, so the observer knows which tab
     * to open.
     */
    val investmentAccountEvent = MutableLiveData<Pair<InvestmentAccount, DashboardTab>>()
    val tutorialPages = MutableLiveData<ArrayList<TutorialPage>>()
    var stringEvent = MutableLiveData<String>()
        private set
    val badgeCountEvent = MutableLiveData<Int>()
    /**
     * Carries the navigation or refresh requests raised by the header buttons and the "view more"
     * action of the graph set.
     */
    val dashboardActionEvent = MutableLiveData<DashboardAction>()
    private var tabOptions: List<BottomBarOption> = emptyList()
    /**
     * Both keys exist from construction, and both stay 0 until fetchDashboardData succeeds.
     */
    private val badgeCounts = mutableMapOf(
            "EARN_MONEY_BADGE_MAP_KEY" to 0,
            "ADD_DATA_BADGE_MAP_KEY" to 0)

    /**
     * Duplicates are kept out by trackImpression, and the list is emptied by
     * takePendingImpressions.
     */
    private val impressionTrackers = ArrayList<ImpressionAnalyticsModel>()
    private val badgeCountSubject = PublishProcessor.create<Int>().apply {
        onNext(0)
    }
    /**
     * The five period labels offered as timeline buttons, in this order. Each label is also the
     * value pushed through timelineSubject and passed to the performance calls.
     */
    private val timelineLabels = listOf(
            resources.getString(R.string.graph_timeline_1w),
            resources.getString(R.string.graph_timeline_1m),
            resources.getString(R.string.graph_timeline_6m),
            resources.getString(R.string.graph_timeline_1y),
            resources.getString(R.string.graph_timeline_all))
    /**
     * Seeded with the one-week label, so the first graph subscription gets a period at once. A
     * BehaviorProcessor replays its latest value, so a replacement subscription starts from the
     * period the user last picked, not from the seed.
     */
    private val timelineSubject = BehaviorProcessor.create<String>().apply {
        onNext(resources.getString(R.string.graph_timeline_1w))
    }
    private var firstLoad = true
    /**
     * Holds the live graph subscription, so the next loadInvestGraph call can dispose it and
     * timelineButtonOnSelect can tell whether it has ended.
     */
    private var investGraphDisposable: Disposable? = null
    private val tutorialPageList = arrayListOf(
            TutorialPage(true,
                    R.drawable.ic_tutorial_1,
                    resources.getString(R.string.tutorial_page_1_header),
                    resources.getString(R.string.tutorial_page_1_body_hide_brand_data),
                    resources.getString(R.string.next),
                    false,
                    false,
                    0f,
                    0f,
                    false,
                    "tutorial_page_1"),
            TutorialPage(false,
                    R.drawable.ic_tutorial_2,
                    resources.getString(R.string.tutorial_page_2_header),
                    resources.getString(R.string.tutorial_page_2_body),
                    resources.getString(R.string.next),
                    false,
                    false,
                    0f,
                    0f,
                    false,
                    "tutorial_page_2"),
            TutorialPage(true,
                    R.drawable.ic_tutorial_3,
                    resources.getString(R.string.tutorial_page_3_header),
                    resources.getString(R.string.tutorial_page_3_body),
                    resources.getString(R.string.next),
                    false,
                    false,
                    60f,
                    60f,
                    false,
                    "tutorial_page_3"),
            TutorialPage(false,
                    R.drawable.ic_tutorial_4,
                    resources.getString(R.string.tutorial_page_4_header),
                    resources.getString(R.string.tutorial_page_4_body),
                    resources.getString(R.string.next),
                    false,
                    false,
                    50f,
                    50f,
                    true,
                    "tutorial_page_4"),
            TutorialPage(true,
                    R.drawable.ic_tutorial_5,
                    resources.getString(R.string.tutorial_page_5_header),
                    resources.getString(R.string.tutorial_page_5_body),
                    resources.getString(R.string.im_ready),
                    true,
                    false,
                    50f,
                    50f,
                    false,
                    "tutorial_page_5")
    )

    /**
     * Called only from init after the version check. The repository calls run one after another
     * inside a single coroutine; if any of them throws, the rest are skipped and no result state
     * is written.
     */
    private fun fetchDashboardData() {
        // init has already set this. Setting it again keeps the flag on for direct callers of this
        // function.
        loading.value = true

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val availablePartnerBidCount =
                        partnerBidRepository.availablePartnerBidsCount()

                val addDataCount =
                        questionRepository.addDataContainerCount()

                val balance = balanceRepository.fetchBalanceCoroutine()

                val investmentAccount = stocksRepository.fetchInvestmentAccount()

                val latestLocationEnabled = userStateRepository.isLocationRestoreEnabled()

                // Only stored in state here. The graph itself is loaded separately through
                // fetchDataForInvestGraph, which reads this flag again.
                val showInvestGraph = activeExperimentRepository.isExperimentEnabled(
                        FeatureSource.HomeInvestHeaderSource.label
                )

                val showFavorites = activeExperimentRepository.isExperimentEnabled(
                        FeatureSource.HomeHeaderFavoritesSource.label
                )

                val model = DashboardContentModel(
                        balance.totalBalance,
                        availablePartnerBidCount,
                        addDataCount,
                        0,
                        investmentAccount.hasInstruments(),
                        latestLocationEnabled,
                        showFavorites,
                        false
                )

                loading.value = false

                // The counts are kept so that updateBadgeCount can add them up later without
                // fetching again.
                badgeCounts["EARN_MONEY_BADGE_MAP_KEY"] = model.earnMoneyCount
                badgeCounts["ADD_DATA_BADGE_MAP_KEY"] = model.addDataCount
                // The qualified this is needed because the local val showInvestGraph shadows the
                // property with the same name.
                this@DashboardFragmentViewModel.showInvestGraph.value = showInvestGraph
                investmentSummary.value = model
                // The LiveData is posted while investmentSummary is set directly, so both LiveData
                // and Compose observers see the same model.
                dashboardContentEvent.postValue(model)
            } catch (exception: java.lang.Exception) {
                // Clears the spinner on any failure. The placeholder or previous summary stays in
                // place.
                loading.value = false
                errorEvent.postValue(exception)
            }
        }
    }

    /**
     * Reads both experiment flags on each call. When the header graph flag is off, nothing else
     * happens and no state changes. A null marketOpen means no graph point is selected, so the
     * header shows the current balance.
     */
    fun fetchDataForInvestGraph(shouldRefresh: Boolean,
                                marketOpen: Performance? = null,
                                notificationCount: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val showInvestGraph = activeExperimentRepository.isExperimentEnabled(
                        FeatureSource.HomeInvestHeaderSource.label
                )

                val showFavorites = activeExperimentRepository.isExperimentEnabled(
                        FeatureSource.HomeHeaderFavoritesSource.label
                )

                if (showInvestGraph) {
                    loadInvestGraph(shouldRefresh, marketOpen, notificationCount, showFavorites)
                }
            } catch (exception: java.lang.Exception) {
                // Only catches errors thrown while the flags are read or the streams are set up.
                // Errors inside the streams go through the subscription's own error handler.
                errorEvent.postValue(exception)
            }
        }
    }

    /**
     * Public, and also re-entered from the callbacks of the model it builds; shouldRefresh,
     * notificationCount and showFavorites are carried through each of those re-entries. marketOpen
     * is the graph point the user picked, or null for none.
     */
    fun loadInvestGraph(shouldRefresh: Boolean,
                        marketOpen: Performance?,
                        notificationCount: Int,
                        showFavorites: Boolean) {
        // The balance result becomes a Flowable, so it can take part in combineLatest.
        val balanceStream = balanceRepository.fetchBalance().toFlowable().distinctUntilChanged()
        val marketOpenStream = stockRepository.isStockMarketOpen().toFlowable().distinctUntilChanged()
        // Each call replaces the previous graph subscription. combineLatest emits only
        // after all four sources have emitted at least once, then again whenever any one of them
        // changes. distinctUntilChanged keeps a repository that repeats the same value from
        // rebuilding the graph set.
        val performanceStream = timelineSubject
                .observeOn(Schedulers.io())
                .switchMap { timeline ->
                    if (shouldRefresh) {
                        // The pair keeps each period label with its own result, so the header
                        // shows the period that produced the data. switchMap drops the request for
                        // the previous label when a new label arrives, so a slow earlier request
                        // cannot overwrite a later pick.
                        stockRepository.refreshPerformance(timeline).map { Pair(timeline, it) }
                    } else {
                        stockRepository.getPerformance(timeline).map { Pair(timeline, it) }
                    }
                }
                .map {
                    // The list is sorted by date before it feeds both the trend check and the
                    // graph data.
                    Pair(it.first, AccountPerformance(it.second.moneyWeightedRor, it.second.performanceList.sortByDate()))
                }
        // shouldRefresh picks the refreshing call for the account as well as for the performance
        // data, so both streams follow the same mode.
        val accountStream = (if (shouldRefresh) stockRepository.refreshInvestmentAccount()
        else stockRepository.getInvestmentAccount()).toFlowable().distinctUntilChanged()

        // Disposing and removing the old subscription leaves only one subscription writing
        // portfolioGraphSet.
        investGraphDisposable?.let { it.dispose(); disposables.remove(it) }
        disposables.add(
                Flowable.combineLatest(
                        balanceStream,
                        marketOpenStream,
                        performanceStream,
                        accountStream
                ) { balance: Balance,
                    isMarketOpen: Boolean,
                    performancePair: Pair<String, AccountPerformance>,
                    investmentAccount: InvestmentAccount ->
                    val dividerStyle = performancePair.second.performanceList.resolveTrend(isMarketOpen)
                    // The divider style comes from the sorted performance list and the market-open
                    // flag. buildPortfolioGraphSet uses it to choose between the icon variants.
                    buildPortfolioGraphSet(
                            balance,
                            investmentAccount,
                            performancePair.second,
                            dividerStyle,
                            performancePair.first,
                            marketOpen,
                            notificationCount,
                            showFavorites,
                            shouldRefresh
                    )
                }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ graphSet ->
                            portfolioGraphSet.value = graphSet
                            // Clears the spinner that timelineButtonOnSelect turns on, on each
                            // emission. A period change is followed by a new performance result,
                            // which triggers a new emission.
                            loading.value = false
                        }, {
                            // On error the spinner is cleared, the graph keeps its previous
                            // value and the error is posted to errorEvent.
                            loading.value = false
                            // errorEvent holds Exception, so any other Throwable is wrapped before
                            // it is posted.
                            errorEvent.postValue(it as? Exception ?: Exception(it))
                        })
                        .also { investGraphDisposable = it }
        )
    }

    /**
     * Builds the whole header model. The callbacks capture shouldRefresh, notificationCount and
     * showFavorites, so each reload they start keeps the same settings.
     */
    private fun buildPortfolioGraphSet(balance: Balance,
                                       investmentAccount: InvestmentAccount,
                                       accountPerformance: AccountPerformance,
                                       dividerStyle: DividerStyle,
                                       timeline: String,
                                       marketOpen: Performance?,
                                       notificationCount: Int,
                                       showFavorites: Boolean,
                                       shouldRefresh: Boolean): InvestGraphSetContentModel {
        // The with block brings isAscendingByTime from the PortfolioFragmentViewModel companion
        // into scope. The result sets whether the graph is drawn as positive.
        val isPositive = with(PortfolioFragmentViewModel) {
                accountPerformance.performanceList.isAscendingByTime(marketOpen)
        }
        val totalBalanceLabel = resources.getString(R.string.total_balance)
        // With a point selected, the header shows that point's totalValue; otherwise it shows the
        // current total balance. Dragging onto a point therefore changes the big number, and
        // releasing it shows the live balance again.
        val balanceStr = PhoneNumberFormatter.formatCurrency(
                if (marketOpen != null) marketOpen.totalValue else balance.totalBalance
        )
        // With no point selected, a null time is passed, so the label depends only on the period
        // label.
        val equityLabel = timeline.formatSortDate(resources, marketOpen?.date?.time)

        // 8dp converted to pixels for the current display density.
        val paddingBottom = dpToPx(8f, resources)

        val equityAsOf = accountPerformance.formatBalanceLabel(
                balance,
                marketOpen
        )

        // Header buttons in list order: settings, then favorites or search, then notifications.
        val headerButtons = ArrayList<InvestHeaderButton2>()
        // Publishes the avatar tap event, then asks the screen to navigate to the account
        // destination.
        headerButtons.add(
                InvestHeaderButton2(
                        buttonType = InvestHeaderButtonType.SETTINGS,
                        imageResId = 2131231385,
                        onClick = {
                            publishEvent(
                                    "button_tap.home_avatar"
                            )

                            dashboardActionEvent.postValue(
                                    DashboardAction.Navigate(
                                            DashboardEvent.PayloadEvent(Destination.AccountDestination)
                                    )
                            )
                        }
                )
        )

        // The favorites experiment flag decides whether the second button is favorites or search.
        // Light and Neutral divider styles take one icon variant, and every other style takes the
        // other, which is a raw resource id here.
        if (showFavorites) {
            val favoritesIcon = when {
                dividerStyle == DividerStyle.Light
                        || dividerStyle == DividerStyle.Neutral
                        -> 2131231250
                else -> 2131231248
            }

            // The tap publishes an analytics event and navigates to the rewards destination with
            // fixed offer and placement ids.
            headerButtons.add(
                    InvestHeaderButton2(
                            buttonType = InvestHeaderButtonType.FAVORITES,
                            imageResId = favoritesIcon,
                            onClick = {
                                publishEvent(
                                        "button_tap.home_favorites"
                                )
                                dashboardActionEvent.postValue(
                                        DashboardAction.Navigate(
                                                DashboardEvent.PayloadEvent(
                                                        Destination.RewardsDestination(
                                                                offerId = "05228610-8d3b-45b1-854d-78660def1449",
                                                                placementId = "698d8b8d-597a-42af-9714-d88e8d501173"
                                                        )
                                                )
                                        )
                                )
                            }
                    )
            )
        } else {
            // The same Light or Neutral test picks the grey search icon.
            val coming = when {
                dividerStyle == DividerStyle.Light
                        || dividerStyle == DividerStyle.Neutral
                        -> R.drawable.ic_dashboard_search_coming_grey
                else -> R.drawable.ic_dashboard_search_coming
            }

            // Unlike the other buttons, a search tap posts DashboardAction.Refresh instead of a
            // navigation.
            headerButtons.add(
                    InvestHeaderButton2(
                            buttonType = InvestHeaderButtonType.SEARCH,
                            imageResId = coming,
                            onClick = {
                                publishEvent(
                                        "button_tap.home_search"
                                )
                                dashboardActionEvent.postValue(
                                        DashboardAction.Refresh
                                )
                            }
                    )
            )
        }

        // The badge shows the notificationCount passed into loadInvestGraph. It changes only when
        // the caller starts a new load with a new count.
        headerButtons.add(
                InvestHeaderButton2(
                        buttonType = InvestHeaderButtonType.NOTIFICATIONS,
                        imageResId = when {
                            dividerStyle == DividerStyle.Light
                                    || dividerStyle == DividerStyle.Neutral
                                    -> R.drawable.dashboard_grey
                            else -> R.drawable.dashboard_white
                        },
                        badgeNumber = notificationCount,
                        badgeTextStyle = R.style.Body2_White_SFPro,
                        onClick = {
                            publishEvent(
                                    "button_tap.home_notifications"
                            )
                            dashboardActionEvent.postValue(
                                    DashboardAction.Navigate(
                                            DashboardEvent.SkipEvent
                                    )
                            )
                        }
                )
        )

        // The font is loaded through the application context. getDimension returns pixels, so the
        // 32sp size is already scaled.
        val title = TextStyle(
                ResourcesCompat.getFont(
                        app.applicationContext,
                        R.font.montserrat_bold
                ),
                0,
                resources.getDimension(R.dimen.text_32sp),
                R.color.gray6
        )

        // The callbacks below all call loadInvestGraph or post to dashboardActionEvent. Each
        // reload disposes the previous subscription before starting a new one.
        return InvestGraphSetContentModel(
                "portfolio_graph_set",
                dividerStyle,
                isPositive,
                headerButtons,
                canChangeHeaderColors = true,
                graphBottomPadding = paddingBottom.toFloat(),
                header = totalBalanceLabel,
                balance = balanceStr,
                changeCopy = equityLabel,
                changeValueFormatted = equityAsOf,
                onViewMore = {
                    publishEvent(
                            "button_tap.home_invest_view_more"
                    )
                    dashboardActionEvent.postValue(
                            DashboardAction.Navigate(
                                    DashboardEvent.PayloadEvent(Destination.InvestDestination)
                            )
                    )
                },
                headerTextStyle = R.style.Caption1_Emphasis,
                balanceDayChangeHeadersTextStyle = R.style.Caption1_Emphasis,
                balanceTextStyle = title,
                dayChangeAmountTextStyle = R.style.Subheadline,
                graphDataSet = accountPerformance.performanceList,
                graphOnSelectedChange = { performance: Performance? ->
                    publishEvent(
                            "button_tap.invest_graph"
                    )

                    loadInvestGraph(
                            shouldRefresh,
                            performance,
                            notificationCount,
                            showFavorites
                    )
                },
                graphOnDragListener = { userTouch: Boolean ->
                    investGraphEnabled.value = userTouch
                    if (!userTouch) {
                        // When the touch ends, the graph is reloaded with no selected point, so
                        // the header goes back to the current balance.
                        loadInvestGraph(
                                shouldRefresh,
                                null,
                                notificationCount,
                                showFavorites
                        )
                    }
                },
                graphLeftPadding = 0f,
                graphTopPadding = 0f,
                graphRightPadding = 0f,
                timelineButtonSelected = timeline,
                timelineButtonOptions = timelineLabels,
                timelineButtonOnSelect = { dataSelected: String ->
                    publishEvent(
                            "button_tap.invest_portfolio_period",
                            mapOf("period" to dataSelected)
                    )
                    loading.value = true
                    timelineSubject.offer(dataSelected)
                    // A graph stream ended by an error is started again for the picked period.
                    if (investGraphDisposable?.isDisposed == true) {
                        // The new subscription starts from the label just offered, because
                        // timelineSubject replays its latest value.
                        loadInvestGraph(shouldRefresh, marketOpen, notificationCount, showFavorites)
                    }
                }
        )
    }

    /**
     * track impressions
     */
    fun trackImpression(impressionTracker: ImpressionAnalyticsModel) {
        // A tracker is added only when no equal tracker is already held and its servedImpressionId
        // is non-null and non-empty. A null id makes the safe call yield null, which does not
        // equal true, so the tracker is skipped.
        if (!impressionTrackers.contains(impressionTracker)
                && impressionTracker.servedImpressionId
                    ?.isNotEmpty() == true) impressionTrackers.add(impressionTracker)
    }

    /**
     * Hands out a snapshot and clears the list, so each tracker is returned once. With two
     * trackers held, the first call returns both and the next call returns null until more are
     * tracked. An empty list is never returned, only null.
     */
    fun takePendingImpressions(): List<ImpressionAnalyticsModel>? {
        if (impressionTrackers.isNotEmpty()) {
            val currents = impressionTrackers.toList()
            impressionTrackers.clear()
            return currents
        }

        return null
    }

    /**
     * update badge count for header
     */
    fun updateBadgeCount() {
        // Both keys are present from construction. With stored counts of 3 and 2, the value posted
        // is 5.
        val count = badgeCounts["EARN_MONEY_BADGE_MAP_KEY"].valueOrDefault(0)
        val count2 = badgeCounts["ADD_DATA_BADGE_MAP_KEY"].valueOrDefault(0)
        val badgeCount = count + count2
        badgeCountEvent.postValue(badgeCount)
    }

    /**
     * loads the dashboard data when the app version is supported
     */
    fun init() {
        // When the version is supported, the spinner set here stays on until fetchDashboardData
        // clears it; otherwise it is cleared here. That function sets it
        // again and starts its own coroutine.
        loading.value = true

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val isForceRefreshEnabled =
                        appVersionRepository.checkAppVersionsSupported()

                // Only a true result loads the dashboard. Any other result clears the spinner and
                // posts tutorialShown as false.
                if(isForceRefreshEnabled == true){
                    fetchDashboardData()
                } else {
                    loading.value = false
                    tutorialShown.postValue(false)
                }
            } catch (exception: Exception) {
                loading.value = false
                errorEvent.postValue(exception)
            }
        }

    }

    /**
     * logoutSucceeded is posted only when the repository logout returns without throwing.
     */
    fun logout() {
        loading.value = true

        viewModelScope.launch(Dispatchers.Main) {
            try {
                userRepository.logout()
                logoutSucceeded.postValue(true)
                loading.value = false
            } catch (exception: Exception) {
                loading.value = false
                errorEvent.postValue(exception)
            }
        }
    }

    /**
     * update impressions to include additional time passed
     */
    fun updateImpression(servedImpressionId: String,
                         totalScreenTime: Float,
                         visible: Boolean,
                         lastUpdated: Long) {
        // Only the first tracker with a matching id is updated, in place, so
        // takePendingImpressions later returns the new screen time and visibility. An unknown id
        // is ignored.
        val tracker =
                impressionTrackers.firstOrNull { impression -> impression.servedImpressionId == servedImpressionId }

        if (tracker != null) {
            tracker.totalScreenTime = totalScreenTime
            tracker.isVisible = visible
            tracker.lastUpdated = lastUpdated
        }
    }

    /**
     * fetch user data from networks and add into mutable live data for observer
     */
    private fun fetchUserNetwork() {
        // Does not touch loading, so a failure only shows up through errorEvent.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val userData = userRepository.fetchUserData()
                userNetworkData.postValue(userData)
            } catch (exception: Exception) {
                errorEvent.postValue(exception)
            }
        }
    }

    /**
     * loads the stored user, falling back to the network when it has no active experiments
     */
    fun fetchUserDB() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val userData = userRepository.getUserDataCached()
                // A cached user with null activeExperiments counts as incomplete and triggers a
                // network fetch. The network result is posted later from that separate coroutine,
                // not from this one.
                userData.let { userDataNetworkUpdate ->
                    if (userDataNetworkUpdate.activeExperiments == null) {
                        fetchUserNetwork()
                    } else {
                        userNetworkData.postValue(userDataNetworkUpdate)
                    }
                }
            } catch (exception: Exception) {
                errorEvent.postValue(exception)
            }
        }
    }


    /**
     * fetch user addresses from networks
     */
    fun fetchAddresses(userId: String?) {
        // A null userId does nothing at all. The id is only checked here and is not passed on, and
        // the fetched addresses are not stored by this method; only errors are reported.
        userId?.let {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    addressRepository.getUserAddressesNetworkCoroutine()
                } catch (exception: Exception) {
                    errorEvent.postValue(exception)
                }
            }
        }
    }

    /**
     * The tab is carried through unchanged, so the observer gets it together with the fetched
     * account.
     */
    fun fetchInvestmentAccount(tabCategory: DashboardTab) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val investmentAccount = stocksRepository.fetchInvestmentAccount()
                investmentAccount.let {
                    investmentAccountEvent.postValue(Pair(it, tabCategory))
                }
            } catch (exception: Exception) {
                errorEvent.postValue(exception)
            }
        }
    }

    fun fetchMainNavTiles() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The experiment with the highest version under this prefix supplies the tile JSON
                // in its details; without one, the bundled tileMetadata is used.
                val mainNavTileSource =
                        activeExperimentRepository.getHighestActiveExperimentVersion(
                                "tn-v1-"
                        )

                val account =
                        stocksRepository.fetchInvestmentAccount()

                // The legacy UI is used when the split experiment is on, or when the account holds
                // no instruments.
                val showLegacyInvestUI = activeExperimentRepository.isExperimentEnabled(
                        FeatureSource.LedgerInvestSplitSource.label
                ) || !account.hasInstruments()

                val json =
                        mainNavTileSource?.details
                                ?: tileMetadata

                // If this array is missing and tiles is null, the map below is skipped and an
                // empty list is published.
                val tiles =
                        json.getAsJsonArray("tileMetadata")

                var mappedTiles = ArrayList<MainNavContentModel>()

                // map is used here only for its side effects. A tile missing any of name, deeplink
                // or icon is reported and skipped, while the remaining tiles are still mapped.
                tiles?.map { tile ->
                    val name = tile?.asJsonObject?.get("name")?.asString
                    val deeplink = tile?.asJsonObject?.get("deeplink")?.asString
                    val icon = tile?.asJsonObject?.get("icon")?.asString

                    if (name != null && deeplink != null && icon != null) {
                        // Icon names that are not in the list fall back to the heart animation.
                        val lottieAsset =
                                when (icon) {
                                    "surveys" -> LottieAssets.INSTANCE.surveysHomeTile
                                    "gaming" -> LottieAssets.INSTANCE.gamingHomeTile
                                    "invest" -> LottieAssets.INSTANCE.investHomeTile
                                    "heart" -> LottieAssets.INSTANCE.heartHomeTile
                                    "earn_money" -> LottieAssets.INSTANCE.earnMoneyHomeTile
                                    "rewards" -> LottieAssets.INSTANCE.rewardsHomeTile
                                    else -> LottieAssets.INSTANCE.heartHomeTile
                                }

                        // Unknown icon names fall back to the same raw resource id as "heart".
                        val dynamicIcon =
                                when (icon) {
                                    "surveys" -> R.drawable.ic_survey_dynamic
                                    "gaming" -> R.drawable.ic_game_dynamic
                                    "invest" -> R.drawable.ic_invest_dynamic
                                    "heart" -> 2131231286
                                    "earn_money" -> R.drawable.ic_earn_money_dynamic
                                    "rewards" -> R.drawable.ic_rewards_dynamic
                                    else -> 2131231286
                                }

                        // Tests run in order, and the first match wins. A deeplink containing both
                        // "invest" and "rewards" maps to INVEST, and one containing none of the
                        // substrings maps to EARN_MONEY.
                        val tab =
                                when {
                                    deeplink.contains("invest") -> TabCategory.INVEST
                                    deeplink.contains("category_id") -> TabCategory.YOUR_MATCHES
                                    deeplink.contains("surveys") -> TabCategory.SURVEYS
                                    deeplink.contains("gaming") -> TabCategory.GAMING
                                    deeplink.contains("rewards") -> TabCategory.REWARDS
                                    else -> TabCategory.EARN_MONEY
                                }

                        val model =
                                MainNavContentModel(
                                        copy = name,
                                        deeplink = deeplink,
                                        lottieAssetFile = lottieAsset,
                                        imageResId =  dynamicIcon,
                                        mainNavButtonType = tab
                                )
                        mappedTiles.add(model)
                    } else {
                        val errorMessage =
                                "missing metadata for main nav [$name, $deeplink, $icon]. Expecting keys: name, deeplink, icon"

                        val exception =
                                MissingOrMalformedPlacementMetaDataException(errorMessage)

                        // The bad tile is recorded to Crashlytics without failing the whole load.
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }

                // Outside the legacy UI, every tile whose deeplink contains "invest" is dropped.
                // For example, with the split experiment off and an account holding instruments,
                // the invest tile disappears.
                if (!showLegacyInvestUI) {
                    mappedTiles =
                            ArrayList(mappedTiles.filter { !it.deeplink.contains("invest") })
                }

                mainNavTiles.value = mappedTiles
            } catch (exception: Exception) {
                errorEvent.postValue(exception)
            }
        }
    }

    /**
     * Writes the Compose badge state directly, with no link to the stored counts or to
     * badgeCountEvent.
     */
    fun setBadgeCount(count: Int) {
        this.badgeCount.value = count
    }

    companion object
}
