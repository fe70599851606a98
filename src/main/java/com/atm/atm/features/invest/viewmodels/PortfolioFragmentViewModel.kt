/*
 * Turns an investment account, a cash balance, a market-hours flag and a timeline's performance
 * history into the flat list of rows the portfolio screen renders. loadPortfolio joins those
 * sources with the timeline and sort-option processors in one combineLatest. Each emission runs
 * buildHoldingItems, which calls buildHeaderItems for the graph block and then appends the stocks,
 * core ETF and savings sections. Results reach the screen through portfolioLiveData, while
 * loadingLiveData and errorLiveData track progress and actionLiveData carries taps. The two expand
 * flags are state shared between builds: toggling one rebuilds the list from the previous build's
 * values without fetching again.
 */
package com.atm.atm.features.invest.viewmodels

import app.home.Balance
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.atm.atm.application.ATMApplication
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.saveBooleanPreference
import app.data.ActiveExperimentRepository
import app.data.BalanceRepository
import app.list.items2.BarListItem
import app.util.toPixelsInt
import analytics.EventPublisherRepository
import app.common.PhoneNumberFormatter as BalanceFormatter
import app.util2.formatBalanceLabel
import graph.formatSortDate
import app.util2.resolveTrend
import app.util2.sortByDate
import app.invest.list.AccountPerformance
import app.invest.list.ButtonListItem
import app.invest.list.DividerStyle
import app.invest.list.InvestGraphSetListItem
import app.invest.list.Performance
import app.invest.list.SkeletonInvestGraphSetListItem
import app.invest.list.SkeletonSortHeaderListItem
import app.invest.list.SkeletonStockListItem
import app.invest.list.SortHeaderListItem
import app.invest.list.SpacerListItem
import app.invest.list.StockListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import adapter.delegate.ListItem
import app.stock.model.PortfolioContentModel
import portfolio.ButtonGradientListItem
import portfolio.InvestmentAccount
import portfolio.StockListItem as StockHolding
import obreRel.ObreRelRepository
import app.invest.repository.StockRepository
import app.typography.TextStyle

/**
 * No portfolio content is emitted until initialize or refresh calls loadPortfolio, because nothing
 * subscribes to the repositories before that.
 */
class PortfolioFragmentViewModel(
    private val app: ATMApplication,
    private val resources: Resources,
    private val stockRepository: StockRepository,
    private val balanceRepository: BalanceRepository,
    private val obreRelRepository: ObreRelRepository,
    private val activeExperimentRepository: ActiveExperimentRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    private var visibleToUser: Boolean = true
    /**
     * Read by buildHoldingItems on every build, so stocks start expanded and the core ETF section
     * starts collapsed.
     */
    private var coreExpanded: Boolean = false
    private var stocksExpanded: Boolean = true
    /**
     * Receives each complete list built from the combined streams, and also the direct rebuilds
     * made when a section is expanded or collapsed.
     */
    private val portfolioLiveData = MutableLiveData<PortfolioContentModel>()
    private val itemsLiveData = MutableLiveData<List<ListItem>>()
    private val actionLiveData = MutableLiveData<PortfolioEvent>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Exception>()
    /**
     * Holds the current combined subscription so the next loadPortfolio can dispose it before
     * subscribing again; otherwise two subscriptions would post competing lists.
     */
    private var portfolioDisposable: Disposable? = null
    /**
     * The seed gives combineLatest a sort value before the user picks one. As a BehaviorProcessor
     * it replays the latest choice, so each resubscription in loadPortfolio keeps the sort the
     * user chose.
     */
    private val sortOptionSubject = BehaviorProcessor.create<String>().apply {
        onNext(resources.getString(R.string.total_return_percent))
    }
    /**
     * The graph's timeline choices, in display order. These same resource strings are pushed into
     * timelineSubject and passed to the performance repository, so the labels double as request
     * keys.
     */
    private val timelines = listOf(
            resources.getString(R.string.graph_timeline_1w),
            resources.getString(R.string.graph_timeline_1m),
            resources.getString(R.string.graph_timeline_6m),
            resources.getString(R.string.graph_timeline_1y),
            resources.getString(R.string.graph_timeline_all)
    )
    /**
     * The seed lets the performance stream emit at once. Each later timeline pushed here makes
     * switchMap fetch performance again, and every result is paired with the timeline that produced
     * it.
     */
    private val timelineSubject: BehaviorProcessor<String> = BehaviorProcessor.create<String>().apply {
        onNext(resources.getString(R.string.graph_timeline_1w))
    }

    /**
     * Placeholder rows shown while the first load is pending; their ids are fixed strings, so they
     * are the same on every call.
     */
    private val skeletonItems = listOf(
            SkeletonInvestGraphSetListItem("skeleton_graph_set"),
            SkeletonSortHeaderListItem("skeleton_sort_header"),
            SkeletonStockListItem("skeleton_stock_1"),
            SkeletonStockListItem("skeleton_stock_2"),
            SkeletonStockListItem("skeleton_stock_3"),
            SkeletonStockListItem("skeleton_stock_4"),
            SkeletonStockListItem("skeleton_stock_5")
    )

    /**
     * When the screen is visible, skeleton rows fill itemsLiveData at once; otherwise only the
     * loading flag is raised. Either way the first load uses the repositories' get methods, not
     * their refresh methods. The catch only sees exceptions thrown while the streams are built and
     * subscribed; failures inside the streams arrive through the subscriber's error callback
     * instead.
     */
    fun initialize(visibleToUser: Boolean) {
        if (visibleToUser) {
            itemsLiveData.value = skeletonItems
        } else {
            loadingLiveData.value = true
        }

        // Launching on the main dispatcher lets the catch block set LiveData values directly.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                loadPortfolio(false)
            } catch (e: Exception) {
                loadingLiveData.value = false
                errorLiveData.value = e
            }
        }
    }

    /**
     * Raises the loading flag before reloading through the repositories' refresh methods; the next
     * emission or error lowers it again.
     */
    fun refresh() {
        loadingLiveData.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                loadPortfolio(refresh = true)
            } catch (e: Exception) {
                loadingLiveData.value = false
                errorLiveData.value = e
            }
        }
    }

    /**
     * disposables comes from the base class, and loadPortfolio adds each portfolio subscription to
     * it, so the subscription ends here with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Builds one combined stream and subscribes to it, replacing any earlier subscription. refresh
     * selects the repositories' refresh methods over their get methods, and is passed on into the
     * built rows so that reloads triggered by graph gestures use it too. performance is the graph
     * point the user is highlighting, or null for the plain totals view.
     */
    private fun loadPortfolio(refresh: Boolean, performance: Performance? = null) {
        // Both results are turned into Flowables so they can join combineLatest alongside the
        // processor-driven streams.
        val balanceStream = balanceRepository.fetchBalance().toFlowable()
        val stockMarketHoursStream = stockRepository.isStockMarketOpen().toFlowable()

        // observeOn(io) comes before switchMap, so each performance fetch for a newly selected
        // timeline runs off the main thread.
        val performanceStream = timelineSubject
                .observeOn(Schedulers.io())
                .switchMap { selectedTimeline: String ->
                    val stream = if (refresh) {
                        // switchMap drops the previous timeline's fetch when a new timeline
                        // arrives, so a slow result for an old timeline cannot replace the newer
                        // choice.
                        stockRepository.refreshPerformance(selectedTimeline)
                    } else {
                        stockRepository.getPerformance(selectedTimeline)
                    }

                    stream.map {
                        Pair(selectedTimeline, it)
                    }
                }
                .map {
                    // Sorting by date here means the first and last entries that isAscendingByTime
                    // compares are the endpoints of the chosen timeline.
                    Pair(it.first, AccountPerformance(it.second.moneyWeightedRor, it.second.performanceList.sortByDate()))
                }

        // The account's aggregated add-on instruments become the stock rows, and its aggregated
        // core portfolio becomes the core ETF section.
        val portfolioContentModelStream = (if (refresh) {
            stockRepository.refreshInvestmentAccount()
        } else {
            stockRepository.getInvestmentAccount()
        }).toFlowable()

        // Rebuild the whole list whenever balance, market hours, performance, account or sort option change
        val permutation = Flowable.combineLatest(
                balanceStream,
                stockMarketHoursStream,
                performanceStream,
                portfolioContentModelStream,
                sortOptionSubject
        ) { balance, isOpened, performancePair, investmentAccount, sortOption ->
            val divider = performancePair.second.performanceList.resolveTrend(isOpened)
            // combineLatest emits only after each of its five sources has emitted once, and the
            // two seeded processors guarantee this for sort and timeline. The trend style comes
            // from the performance list and the market-hours flag. It picks the header icons and
            // is also stored in the content model next to the list.
            PortfolioContentModel(
                    buildHoldingItems(
                            balance,
                            investmentAccount,
                            performancePair.second,
                            investmentAccount.aggregated.aggregatedAddonInstruments.map { StockHolding(it) },
                            divider,
                            sortOption,
                            performancePair.first,
                            performance,
                            refresh
                    ),
                    divider
            )
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // Disposing first means only the newest subscription, with its current refresh and
        // performance arguments, goes on posting lists.
        portfolioDisposable?.dispose()
        // subscribeOn(io) moves the upstream subscription work off the main thread, and
        // observeOn(mainThread) delivers both callbacks on the main thread, which the LiveData
        // value setter requires. Both callbacks clear the loading flag.
        disposables.add(
                permutation
                        .subscribe({
                            portfolioLiveData.value = it
                            loadingLiveData.value = false
                        }, { error ->
                            errorLiveData.value = error as Exception
                            loadingLiveData.value = false
                        }).also { portfolioDisposable = it }
        )
    }

    /**
     * Builds the single graph row at the top of the list. With a highlighted point, the large
     * balance shows that point's total value and the updated-at label gets that point's time;
     * without one, the balance falls back to the account total and a null time is passed. Down and
     * Declining styles select the down-arrow icons, and every other style selects the up arrows.
     */
    private fun buildHeaderItems(
            balance: Balance,
            performance: Performance?,
            performancePair: AccountPerformance,
            dividerStyle: DividerStyle,
            timeline: String,
            investmentAccount: InvestmentAccount,
            refresh: Boolean
    ): List<ListItem> {
        // Direction is judged against the first point of the date-sorted history, so it shows
        // change since the start of the selected timeline.
        val isAscendingByTime: Boolean = performancePair.performanceList.isAscendingByTime(performance)
        val titleLabel = resources.getString(R.string.your_portfolio)
        val totalBalanceLabel = resources.getString(R.string.atm_balance)
        val totalBalanceValue = BalanceFormatter.formatAmount(
                if (performance != null) performance.totalValue else balance.totalBalance
        )
        val lastUpdatedLabel = timeline.formatSortDate(resources, performance?.date?.time)
        val balanceLabel = performancePair.formatBalanceLabel(balance, performance)
        val floatUpwardIcon = when (dividerStyle) {
            DividerStyle.Down, DividerStyle.Declining -> R.drawable.ic_stock_gradient_arrow_down_float
            else -> R.drawable.ic_stock_gradient_arrow_up_float
        }
        val balanceLabelIcon = when (dividerStyle) {
            DividerStyle.Down, DividerStyle.Declining -> R.drawable.ic_invest_portfolio_arrow_down
            else -> R.drawable.ic_invest_portfolio_arrow_up
        }
        val baseStyle = TextStyle(
                ResourcesCompat.getFont(app.applicationContext, R.font.inter_regular),
                0,
                resources.getDimension(R.dimen.text_26sp),
                R.color.gray6
        )
        val aggregatedInstrumentPerformanceList = performancePair.performanceList
        val timelineOptions = timelines

        val onSearchButtonClicked = {
            publishEvent("button_tap.invest_search")
            actionLiveData.value = PortfolioEvent.Reset
        }
        val onGraphBubbleButtonClicked = {
            publishEvent("button_tap.button_tap_invest_graph_faq")
            actionLiveData.value = PortfolioEvent.Refresh
        }
        // Each scrub to a new point resubscribes the whole pipeline with that point, reusing the
        // refresh flag this build received. The processors replay the current timeline and sort,
        // so those choices survive the reload.
        val onGraphTimeStampChanged = { performance: Performance? ->
            publishEvent("button_tap.invest_graph")
            loadPortfolio(refresh, performance)
        }
        // When the highlight disappears, the list is reloaded with a null point, which returns the
        // header to account totals. When the highlight appears nothing reloads, because scrubbing
        // drives updates through onGraphTimeStampChanged.
        val onGraphVerticalHighlightVisibilityChanged = { visible: Boolean ->
            visibleToUser = visible
            actionLiveData.value = PortfolioEvent.Toggled(visible)

            if (!visible) {
                loadPortfolio(refresh = refresh, performance = null)
            }
        }
        // Only pushes the timeline into timelineSubject. The live subscription's switchMap then
        // fetches the new history, and the loading flag set here is cleared when the resulting
        // list arrives.
        val onTimelineSelected: (String) -> Unit = { timeline: String ->
            publishEvent("button_tap.invest_portfolio_period", mapOf("period" to timeline))
            loadingLiveData.value = true
            timelineSubject.offer(timeline)
        }

        val items = listOf(
            InvestGraphSetListItem(
                id = "portfolio_graph_set",
                dividerStyle = dividerStyle,
                isAscendingByTime = isAscendingByTime,
                isTimelineEnabled = true,
                onSearchTimeStampClicked = onSearchButtonClicked,
                onGraphBubbleButtonClicked = onGraphBubbleButtonClicked,
                titleLabel = titleLabel,
                totalBalanceLabel = totalBalanceLabel,
                totalBalanceLabelValue = totalBalanceValue,
                lastUpdatedLabel = lastUpdatedLabel,
                balanceLabelIcon = balanceLabelIcon,
                balanceLabelValue = balanceLabel,
                floatUpwardIcon = floatUpwardIcon,
                titleLabelStyleRes = R.style.Headline1,
                totalBalanceLabelStyleRes = R.style.Caption1_Emphasis,
                totalBalanceStyle = baseStyle,
                balanceLabelStyleRes = R.style.Subheadline,
                aggregatedInstrumentPerformanceList = aggregatedInstrumentPerformanceList,
                onGraphTimeStampChanged = onGraphTimeStampChanged,
                onGraphVerticalHighlightVisibilityChanged = onGraphVerticalHighlightVisibilityChanged,
                selectedTimeline = timeline,
                timelineOptions = timelineOptions,
                onTimelineSelected = onTimelineSelected
            )
        )

        return items
    }

    /**
     * Assembles the list in a fixed order: graph header, spacer, optional activate button, sort
     * header, stocks row and holdings, bar, core ETF row and positions, bar, savings row. It reads
     * the two expand flags and the owned-stocks preference on every call, so its result depends on
     * them as well as on its arguments. The expand listeners it creates call it again with these
     * same arguments.
     */
    private fun buildHoldingItems(balance: Balance, investmentAccount: InvestmentAccount, performancePair: AccountPerformance, stockListItems: List<StockHolding>, dividerStyle: DividerStyle, sortOption: String, timeline: String, performance: Performance?, refresh: Boolean): List<ListItem> {
        val headerItems = buildHeaderItems(
                balance = balance,
                performance = performance,
                performancePair = performancePair,
                dividerStyle = dividerStyle,
                timeline = timeline,
                investmentAccount = investmentAccount,
                refresh = refresh
        ).toMutableList()

        // The spacer gets a fresh random id on each build, so its id never matches the spacer in
        // an earlier list.
        headerItems.add(SpacerListItem(id = UUID.randomUUID().toString(), heightDP = 16f.toPixelsInt(resources)))

        // While this stored flag is false, the activate button appears and the add-a-stock button
        // further down does not.
        val hasUserOwnedStocks = getBooleanPreference(app.applicationContext, "has_user_owned_stocks", false)
        if (!hasUserOwnedStocks) {
            headerItems.add(
                ButtonGradientListItem(
                    id = "activate_stock_button",
                    label = R.string.activate_my_stock_portfolio,
                    gradient = R.drawable.bg_gradient_card_general_gradient_rounded_corners,
                    onClick = {
                        publishEvent("button_tap.activate_portfolio")
                        actionLiveData.value = PortfolioEvent.Reset
                    }
                )
            )
        }

        val headerMainTitle = resources.getString(R.string.holdings)
        // The selected label is fed back unchanged through sortOptionSubject, so these strings
        // must match the ones sortHoldings compares against.
        val headerSortOptions = listOf(
                resources.getString(R.string.daily_return_percent),
                resources.getString(R.string.daily_return_amount),
                resources.getString(R.string.total_return_percent),
                resources.getString(R.string.total_return_amount),
                resources.getString(R.string.amount)
        )
        val headerInfoClickListener = {
            publishEvent("button_tap.invest_holdings_info")
            actionLiveData.value = PortfolioEvent.Back
        }
        val headerSortListener = {}
        // Pushing into sortOptionSubject makes combineLatest emit again with the new option, so
        // the whole list is rebuilt and re-sorted through the live subscription.
        val headerSortOptionsListener: (String) -> Unit = { sort: String ->
            publishEvent("button_tap.invest_holdings_sort", mapOf("option" to sort))
            sortOptionSubject.offer(sort)
        }
        headerItems.add(
                SortHeaderListItem(
                        id = "id_sort_header",
                        title = headerMainTitle,
                        options = headerSortOptions,
                        selected = sortOption,
                        infoButtonResId = R.drawable.ic_info,
                        onClickInfo = headerInfoClickListener,
                        onDropdownAppear = headerSortListener,
                        onSelect = headerSortOptionsListener,
                        headerTextStyle = R.style.Headline3
                )
        )

        // Counts the aggregated add-on instruments; the count shows on the section row whether the
        // section is expanded or not.
        val stocksTitle = resources.getString(R.string.stocks)
        var stocksSize = stockListItems.size
        val stocksIcon = if (stocksExpanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
        // Flips the flag and posts a rebuilt list straight to portfolioLiveData from the arguments
        // this build captured, without calling the repositories. The next stream emission then
        // builds from fresh data with the flipped flag.
        val stocksClickListener = {
            publishEvent("button_tap.invest_holdings_stocks")
            stocksExpanded = !stocksExpanded

            portfolioLiveData.value = PortfolioContentModel(
                    buildHoldingItems(
                            balance,
                            investmentAccount,
                            performancePair,
                            stockListItems,
                            dividerStyle,
                            sortOption,
                            timeline,
                            performance,
                            refresh
                    ),
                    dividerStyle
            )
        }
        headerItems.add(
                StockListItem(
                        itemId = "id_stocks",
                        titleLabel = stocksTitle,
                        symbolLabel = null,
                        backgroundIcon = R.drawable.bg_arrow_right,
                        iconEndTintInt = R.color.gray16,
                        performanceLabel = "",
                        amountLabel = stocksSize,
                        amountLabelStyleRes = R.style.Caption1_Emphasis_White,
                        onItemClickListener = stocksClickListener,
                        titleLabelStyleRes = R.style.Subheadline,
                        actionIcon = stocksIcon,
                        actionIconHeight = 40f,
                        backgroundColorRes = R.color.transparent
                )
        )

        if (stocksExpanded) {
            // Sorting a copy leaves the caller's list in its original order, which the toggle
            // listeners pass back in when they rebuild.
            val sortedInstruments = stockListItems.toMutableList()
            sortedInstruments.sortHoldings(sortOption = sortOption)

            val sortedItems = sortedInstruments.map {
                // The label and trend icon follow the chosen sort option; when isPositiveFor
                // returns null, trendIcon stays null and no icon is drawn.
                StockListItem(
                        itemId = it.itemId,
                        titleLabel = it.itemName,
                        symbolLabel = it.tickerName,
                        iconEndTintInt = R.color.gray13,
                        performanceLabel = it.formatValueFor(sortOption, resources),
                        trendIcon = when (it.isPositiveFor(sortOption, resources)) {
                            true -> R.drawable.ic_portfolio_positive_percent_label
                            false -> R.drawable.ic_portfolio_negative_percent_label
                            else -> null
                        },
                        backgroundIconUrl = it.logoUrl,
                        titleLabelStyleRes = R.style.Caption1,
                        performanceLabelStyleRes = R.style.Body1,
                        onItemClickListener = {
                            publishEvent("button_tap.invest_holdings_stock", mapOf("symbol" to it.tickerName))
                            actionLiveData.value = PortfolioEvent.Select(it.itemId)
                        },
                        actionIconHeight = 40f,
                        backgroundColorRes = R.color.white,
                        fallbackIcon = R.drawable.bg_rounded_dolphin_edge_small
                )
            }

            headerItems.addAll(sortedItems)

            // The add-a-stock button shows only in the expanded stocks section, when the account
            // does not have many instruments and the owned-stocks preference is set. Its
            // background is transparent when no stocks are listed and white otherwise.
            if (!investmentAccount.hasManyInstruments() && getBooleanPreference(app.applicationContext, "has_user_owned_stocks", false)) {
                val addAStockTitle = resources.getString(R.string.add_a_stock)
                val addStockBackgroundResId = when (stockListItems.isEmpty()) {
                    true -> R.color.transparent
                    else -> R.color.white
                }
                // The first tap on an account with instruments, before the tour flag is set,
                // stores the flag and sends Back. Every later tap, and any tap on an account
                // without instruments, sends Reset. The flag is saved before the event is sent, so
                // a second tap reads true and cannot send Back again.
                val addStockClickListener = {
                    publishEvent("button_tap.invest_holdings_stocks")

                    val hasUserSeenInitialPortfolioTour = getBooleanPreference(app.applicationContext, "has_user_seen_initial_portfolio_tour", false)
                    if (!hasUserSeenInitialPortfolioTour && investmentAccount.hasInstruments()) {
                        saveBooleanPreference(app.applicationContext, "has_user_seen_initial_portfolio_tour", true)
                        actionLiveData.value = PortfolioEvent.Back
                    } else {
                        actionLiveData.value = PortfolioEvent.Reset
                    }
                }

                headerItems.add(
                        ButtonListItem(
                                buttonId = "id_add_new_stock",
                                buttonText = addAStockTitle,
                                topMargin = 16f,
                                bottomMargin = 16f,
                                backgroundColor = addStockBackgroundResId,
                                onClick = addStockClickListener
                        )
                )
            }
        }

        headerItems.add(BarListItem("stocks_bar", R.color.gray24, 2, 16f, 0f, 16f, 0f, 17))

        val corePortfolioTitle = resources.getString(R.string.core_etfs)
        // The core row's value and trend follow the current sort option, like the stock rows. Its
        // count is the number of equity positions, shown whether the section is collapsed or not.
        val aggregatedEquitiesValue = investmentAccount.aggregated.aggregatedCorePortfolio.formatSortValue(sortOption, resources)
        val aggregatedEquitiesSize = investmentAccount.aggregated.aggregatedCorePortfolio.equityPositions.size
        val aggregatedEquitiesTrendIcon = when (investmentAccount.aggregated.aggregatedCorePortfolio.isSortValuePositive(sortOption, resources)) {
            true -> R.drawable.ic_portfolio_positive_percent_label
            false -> R.drawable.ic_portfolio_negative_percent_label
            else -> null
        }
        val corePortfolioIcon = if (coreExpanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
        // Uses the same rebuild-from-captured-arguments path as the stocks row, this time for
        // coreExpanded.
        val corePortfolioClickListener = {
            publishEvent("button_tap.invest_holdings_core")
            coreExpanded = !coreExpanded

            portfolioLiveData.value = PortfolioContentModel(
                    buildHoldingItems(
                            balance,
                            investmentAccount,
                            performancePair,
                            stockListItems,
                            dividerStyle,
                            sortOption,
                            timeline,
                            performance,
                            refresh
                    ),
                    dividerStyle
            )
        }
        headerItems.add(
                StockListItem(
                        itemId = "id_core_portfolio",
                        titleLabel = corePortfolioTitle,
                        symbolLabel = null,
                        backgroundIcon = R.drawable.ic_stock_gradient_add,
                        iconEndTintInt = R.color.gray16,
                        amountLabelStyleRes = R.style.Caption1_Emphasis_White,
                        performanceLabel = aggregatedEquitiesValue,
                        amountLabel = aggregatedEquitiesSize,
                        onItemClickListener = corePortfolioClickListener,
                        titleLabelStyleRes = R.style.Subheadline,
                        actionIcon = corePortfolioIcon,
                        trendIcon = aggregatedEquitiesTrendIcon,
                        actionIconHeight = 40f,
                        backgroundColorRes = R.color.transparent
                )
        )

        // Core positions are listed in the account's order, unsorted, with no performance label or
        // trend icon. Each logo URL is a string resource formatted with the ticker lowercased in
        // the default locale.
        if (coreExpanded) {
            val equities = investmentAccount.aggregated.aggregatedCorePortfolio.equityPositions.map { StockHolding(it) }
            headerItems.addAll(
                    equities.map {
                        StockListItem(
                                itemId = it.itemId,
                                titleLabel = it.itemName,
                                symbolLabel = it.tickerName,
                                titleLabelStyleRes = R.style.Caption1,
                                backgroundIconUrl = resources.getString(R.string.drivewealth_stock_logo_url, it.tickerName.lowercase(Locale.getDefault())),
                                iconEndTintInt = R.color.gray16,
                                fallbackIcon = R.drawable.bg_rounded_dolphin_edge_small,
                                onItemClickListener = {
                                    publishEvent("button_tap.invest_holdings_stock", mapOf("symbol" to it.tickerName))
                                    actionLiveData.value = PortfolioEvent.Select(it.itemId)
                                },
                                performanceLabel = "",
                                trendIcon = null,
                                actionIconHeight = 40f,
                                backgroundColorRes = R.color.white
                        )
                    }
            )
        }

        headerItems.add(BarListItem("portfolio_core_bar", R.color.gray24, 2, 16f, 0f, 16f, 0f, 17))

        val savingsTitle = resources.getString(R.string.savings)
        // Savings shows the formatted locked balance only under the amount sort; under any other
        // sort its label is empty.
        val savingsValue = if (sortOption == resources.getString(R.string.amount)) BalanceFormatter.formatAmount(balance.lockedBalance, true) else ""
        headerItems.add(
                StockListItem(
                        itemId = "id_savings",
                        titleLabel = savingsTitle,
                        symbolLabel = null,
                        backgroundIcon = R.drawable.ic_stock_gradient_cash,
                        iconEndTintInt = R.color.gray16,
                        titleLabelStyleRes = R.style.Subheadline,
                        performanceLabel = savingsValue,
                        // The cash side of the portfolio: self-funding adds to it
                        onItemClickListener = {
                            publishEvent("button_tap.invest_holdings_savings")
                            actionLiveData.value = PortfolioEvent.Confirm
                        },
                        actionIconHeight = 40f,
                        backgroundColorRes = R.color.transparent
                )
        )

        // Returns a read-only copy, so the working list cannot change the value once it is posted.
        return headerItems.toList()
    }

    /**
     * Sorts in place, descending, on the field that matches the chosen label, comparing against
     * resource strings. An unknown label falls back to item name, still descending, so names run Z
     * to A. Example: under daily return percent, holdings at 3.1, -0.5 and 1.2 end up ordered 3.1,
     * 1.2, -0.5.
     */
    private fun MutableList<StockHolding>.sortHoldings(sortOption: String) {
        if (sortOption == resources.getString(R.string.daily_return_percent)) {
            this.sortByDescending { it.dailyReturnPercent }
        } else if (sortOption == resources.getString(R.string.daily_return_amount)) {
            this.sortByDescending { it.dailyReturnAmount }
        } else if (sortOption == resources.getString(R.string.total_return_percent)) {
            this.sortByDescending { it.returnPercent }
        } else if (sortOption == resources.getString(R.string.total_return_amount)) {
            this.sortByDescending { it.returnAmount }
        } else if (sortOption == resources.getString(R.string.amount)) {
            this.sortByDescending { it.amount }
        } else {
            this.sortByDescending { it.itemName }
        }
    }

    companion object {
        // True when the highlighted point (or the last point) is not below the first point
        fun List<Performance>.isAscendingByTime(performance: Performance?): Boolean {
            // With a point highlighted, an empty list counts as ascending; otherwise the point's
            // equity is compared with the first entry. Without a point, zero or one entry counts
            // as ascending. Example: equities 100, 90, 120 give true with no highlight (120
            // against 100) and false with the 90 point highlighted.
            return if (performance != null) {
                this.isEmpty() || performance.equity >= this[0].equity
            } else {
                this.size <= 1 || this[this.size - 1].equity >= this[0].equity
            }
        }

        /**
         * Applies the same test to triples. A highlighted point's equity is compared with the
         * first triple's third value; without a point, the last triple's second value is compared
         * with the first triple's third. An empty list counts as ascending, and so does a single
         * entry when no point is highlighted.
         */
        fun List<Triple<Float, Float, Float>>.isAscendingByValue(performance: Performance?, maxEquity: Float): Boolean {
            return if (performance != null) {
                this.isEmpty() || performance.equity >= this[0].third
            } else {
                this.size <= 1 || this[this.size - 1].second >= this[0].third
            }
        }
    }

    /**
     * These accessors return the mutable LiveData objects themselves, so callers share the same
     * instances this class writes to.
     */
    fun getActionLiveData() = actionLiveData
    fun getPortfolioLiveData() = portfolioLiveData
    fun getErrorLiveData() = errorLiveData
    fun isCoreExpanded() = coreExpanded
    fun isStocksExpanded() = stocksExpanded
    fun getItemsLiveData() = itemsLiveData
    fun getLoadingLiveData() = loadingLiveData
    /**
     * Only stores the flag; nothing is rebuilt until the next build runs.
     */
    fun setCoreExpanded(coreExpanded: Boolean) {
        this.coreExpanded = coreExpanded
    }

    fun setStocksExpanded(stocksExpanded: Boolean) {
        this.stocksExpanded = stocksExpanded
    }
}
