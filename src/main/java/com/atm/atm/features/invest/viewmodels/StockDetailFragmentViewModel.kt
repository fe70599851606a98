/*
 * Builds the stock detail screen's list content from repository streams and exposes it through
 * three LiveData fields: the built state, errors and one-off explainer events. loadStock,
 * reloadStock and selectPoint each clear the previous subscription, combine market-open,
 * instrument, account and period-data streams, and pass every combined emission through buildItems
 * into a StockDetailState. The period stream is keyed on the shared timelineSelection processor,
 * so a timeline picked in the graph refetches data inside whichever subscription is current and is
 * kept when a new one starts. Callbacks inside the built items publish analytics events and post
 * explainer events for the fragment to act on.
 */
package com.atm.atm.features.invest.viewmodels

import adapter.delegate.ListItem
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.invest.fragments.ExplainerDialogContentModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import app.ui.util.dpToPx
import analytics.EventPublisherRepository
import format.Formatter
import portfolio.AccountStatus as HoldingStatus
import portfolio.AddonInstrument as Instrument
import portfolio.InvestmentAccount
import portfolio.TextWithDrawableListItem as SectionHeaderItem
import app.invest.list.ButtonListItem as ButtonItem
import app.invest.list.DividerStyle as ChartStyle
import app.invest.list.DisclosureListItem as DisclosureItem
import app.invest.list.ExpandableTextListItem as ExpandableTextItem
import app.invest.list.InvestGraphSetListItem as GraphItem
import app.invest.list.Performance as GraphPoint
import app.invest.list.SkeletonSingleBoxListItem as SkeletonBoxItem
import app.invest.list.SkeletonInvestGraphSetListItem as SkeletonGraphItem
import app.invest.list.SkeletonStatSetListItem as SkeletonStatSetItem
import app.invest.list.SpacerListItem as SpaceItem
import app.invest.list.Stat
import app.invest.list.StatSetListItem as StatSetItem
import app.invest.list.TextItem
import app.invest.repository.StockRepository
import app.stock.model.StockDetailContentModel as StockDetailState
import app.typography.TextStyle
import java.util.Date
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * Resources is needed already at construction, because skeletonItems and timelineSelection read
 * from it in their initializers.
 */
class StockDetailFragmentViewModel(
        private val app: ATMApplication,
        private val resources: Resources,
        private val stockRepository: StockRepository,
        eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    /**
     * Receives the failure of the current combined stream; in Rx an error ends that subscription,
     * so nothing more arrives until a load method runs again.
     */
    private val error = MutableLiveData<Exception>()
    /**
     * Latest built screen state, replaced on every combined emission, including each timeline or
     * point change.
     */
    private val stockDetail = MutableLiveData<StockDetailState>()
    /**
     * One-off UI events: skeleton items, visibility flags, explainer dialog content and
     * trade-button outcomes. Written here, by item callbacks and by BuySellTapAction.
     */
    private val actions = MutableLiveData<ExplainerEvent>()

    /**
     * These getters hand out the MutableLiveData itself, so callers can post to it as well as
     * observe it.
     */
    fun getStockDetail(): MutableLiveData<StockDetailState> {
        return stockDetail
    }

    fun getError() : MutableLiveData<Exception> {
        return error
    }

    fun getActions() : MutableLiveData<ExplainerEvent> {
        return actions
    }

    /**
     * Placeholder rows posted through ExplainerEvent.ItemsLoaded at the start of loadStock, before
     * real data arrives. The graph placeholder shares its id with the graph item built in
     * buildItems. Built once, at construction.
     */
    private val skeletonItems: List<ListItem> = listOf(
            SkeletonBoxItem(
                    "skeleton_box2",
                    48,
                    48,
                    R.drawable.bg_skeleton_foreground_square,
                    24f,
                    47f,
                    24f,
                    0f
            ),
            SkeletonGraphItem(
                    "stock_detail_graph_set"
            ),
            SkeletonBoxItem(
                    "skeleton_box2",
                    -1,
                    48,
                    R.drawable.bg_skeleton_foreground_pill,
                    24f,
                    16f,
                    24f,
                    0f
            ),
            SkeletonBoxItem(
                    "skeleton_box2",
                    160,
                    25,
                    R.drawable.bg_skeleton_foreground_square,
                    24f,
                    41f,
                    24f,
                    26f
            ),
            SkeletonStatSetItem(
                    "stock_detail_stat_set_1"
            ),
            SkeletonBoxItem(
                    "skeleton_box2",
                    53,
                    48,
                    R.drawable.bg_skeleton_foreground_square,
                    24f,
                    47f,
                    24f,
                    26f
            ),
            SkeletonStatSetItem(
                    "stock_detail_stat_set_2"
            ),
            SpaceItem(
                    "stock_detail_space",
                    0,
                    dpToPx(19f, resources)
            ),
            SkeletonStatSetItem(
                    "stock_detail_stat_set_3"
            )
    )

    // Selected graph timeline, starting on the one-day view
    private val timelineSelection = BehaviorProcessor.create<String>().apply {
        // The seed matters: BehaviorProcessor replays its latest value to each new subscriber, so
        // every switchMap below fetches a period straight away; with no value, combineLatest would
        // never emit. Later picks from onTimelineSelected replace it and are replayed to the next
        // load, reload or point selection.
        onNext(resources.getString(R.string.graph_timeline_1d))
    }

    /**
     * Builds the change text shown under the price. The baseline is stockChange24 if given, else
     * the first point's value; the current value is the selected point's equity if one is
     * selected, else the last point's value. For points 100 then 110 with no baseline or
     * selection, it formats the change from 100 to 110 plus the absolute difference 10 as a price.
     * Empty points give "---" whatever the other arguments are.
     */
    private fun formatChangeText(stockPoints: List<Triple<Float, Float, Float>>, stockStats: GraphPoint?, stockChange24: Float?): String {
        return if (stockPoints.isNotEmpty()) {
            val changeTop = stockChange24 ?: stockPoints.first().second
            if (stockStats != null) {
                "${Formatter.formatChange(stockStats.equity, changeTop.toDouble())} (${Formatter.formatPrice(Math.abs(stockStats.equity - changeTop))})"
            } else {
                "${Formatter.formatChange(stockPoints.last().second.toDouble(), changeTop.toDouble())} (${Formatter.formatPrice(Math.abs(stockPoints.last().second.toDouble() - changeTop))})"
            }
        } else {
            "---"
        }
    }

    /**
     * Picks the label above the change text. With a selected point's time in milliseconds it shows
     * that moment, date-only for the 1y and 5y timelines and with time otherwise; without one it
     * names the period. Only the period name is uppercased, because the uppercase call binds to
     * the when expression and not to the date branch.
     */
    private fun formatTimelineLabel(currentTimeline: String, changeB: Long?): String {
        return if (changeB != null) {
            if (currentTimeline == resources.getString(R.string.graph_timeline_1y) || currentTimeline == resources.getString(R.string.graph_timeline_5y))
                Formatter.formatDate(Date(changeB))
            else
                Formatter.formatDateTime(Date(changeB))
        } else when (currentTimeline) {
            // Timelines are compared with localized resource strings, so timelineSelection must
            // hold exactly these strings; any other value falls to the generic change label.
            resources.getString(R.string.graph_timeline_1d) -> resources.getString(R.string.one_day_change)
            resources.getString(R.string.graph_timeline_1w) -> resources.getString(R.string.one_week_change)
            resources.getString(R.string.graph_timeline_1m) -> resources.getString(R.string.one_month_change)
            resources.getString(R.string.graph_timeline_6m) -> resources.getString(R.string.six_month_change)
            resources.getString(R.string.graph_timeline_1y) -> resources.getString(R.string.one_year_change)
            resources.getString(R.string.graph_timeline_5y) -> resources.getString(R.string.five_year_change)
            resources.getString(R.string.graph_timeline_all) -> resources.getString(R.string.lifetime_change)
            resources.getString(R.string.graph_timeline_projected) -> resources.getString(R.string.projected_change)
            else -> resources.getString(R.string.change)
        }.uppercase(Locale.getDefault())
    }

    /**
     * The when lists all four statuses with no else, so a new status won't compile here until it
     * gets a label.
     */
    private fun actionLabel(action: HoldingStatus): String {
        return when (action) {
            HoldingStatus.Owned -> resources.getString(R.string.remove)
            HoldingStatus.Unknown -> resources.getString(R.string.add)
            HoldingStatus.PendingBuy -> resources.getString(R.string.pending_buy)
            HoldingStatus.PendingSell -> resources.getString(R.string.pending_sell)
        }
    }

    /**
     * Turns one combined emission into the ordered rows: graph, optional trade button, optional
     * limit notice, optional holding header and stats, then the stats header and grid, the about
     * header, the expandable description and the disclosure. points holds (time, value, prior
     * close) triples built by the caller; selectedPoint, when set, overrides the shown price and
     * change and turns the period label into a date.
     */
    private fun buildItems(
            instrument: Instrument,
            investmentAccount: InvestmentAccount,
            status: HoldingStatus,
            chartStyle: ChartStyle,
            timeline: String,
            points: List<Triple<Float, Float, Float>>,
            stockPerformance: StockPerformance,
            selectedPoint: GraphPoint? = null
    ): List<ListItem> {
        val items = ArrayList<ListItem>()
        // Colour direction is delegated to PortfolioFragmentViewModel's isAscendingByValue, given
        // the selected point and the prior close, with 0 when fundamentals or prior close are
        // missing.
        val isPositive = with(PortfolioFragmentViewModel) { points.isAscendingByValue(
                selectedPoint,
                instrument.fundamentals?.priorClose?.toFloat() ?: 0f
        ) }
        val name = instrument.name
        val marketPriceLabel = resources.getString(R.string.market_price).uppercase(Locale.getDefault())
        // The shown price falls back from the selected point's equity to the last point's value,
        // then to 0.0 for an empty series.
        val marketPrice = Formatter.formatPrice(
                selectedPoint?.equity ?: if (points.isNotEmpty()) points.last().second.toDouble() else 0.0
        )
        val timelineLabel = formatTimelineLabel(timeline, selectedPoint?.date?.time)
        val horizontalPadding = dpToPx(16f, resources)
        // The one-day change is measured against the previous close
        val baseline = if (timeline == resources.getString(R.string.graph_timeline_1d)) {
            instrument.fundamentals?.priorClose?.toFloat()
        } else {
            null
        }
        // On the 1d timeline with prior close 95, latest value 100 and no selection, the change
        // runs from 95 to 100 with difference 5; other timelines pass null, so the first point
        // becomes the baseline.
        val changeText = formatChangeText(points, selectedPoint, baseline)
        val typeface = ResourcesCompat.getFont(app.applicationContext, R.font.inter_regular)
        val textSize = resources.getDimension(R.dimen.text_26sp)
        val headerTextStyle = TextStyle(typeface, 0, textSize, R.color.gray6)
        // Only these five periods are offered to the graph, in this order.
        val timelines = listOf(
                resources.getString(R.string.graph_timeline_1d),
                resources.getString(R.string.graph_timeline_1w),
                resources.getString(R.string.graph_timeline_1m),
                resources.getString(R.string.graph_timeline_1y),
                resources.getString(R.string.graph_timeline_5y)
        )
        // The graph row's callbacks route back into this view model: a point pick resubscribes
        // through selectPoint with that point, and a timeline pick posts Visibility(true) and
        // pushes the period into timelineSelection, so the current subscription's switchMap drops
        // the old request and fetches the new period.
        items.add(GraphItem(
                id = "stock_detail_graph_set",
                chartStyle = chartStyle,
                isPositive = isPositive,
                showHeader = true,
                horizontalPadding = horizontalPadding,
                title = name,
                priceLabel = marketPriceLabel,
                price = marketPrice,
                changeLabel = timelineLabel,
                changeText = changeText,
                subtitle = null,
                iconRes = 2131231121,
                secondaryIconRes = null,
                onIconClick = {
                    actions.postValue(ExplainerEvent.Hidden)
                },
                onNavigationClick = {
                    actions.postValue(ExplainerEvent.Dismissed)
                },
                priceTextAppearance = R.style.Headline1,
                changeTextAppearance = R.style.Caption1_Emphasis,
                titleTextStyle = headerTextStyle,
                labelTextAppearance = R.style.Subheadline,
                graphPoints = stockPerformance.points,
                onPointSelected = { point ->
                    publishEvent("button_tap.stock_detail_graph")
                    selectPoint(instrument.symbol, point)
                },
                onScrubbingChanged = NoOpBooleanHandler,
                marginStart = 0f,
                marginTop = 0f,
                marginEnd = 0f,
                marginBottom = 0f,
                selectedTimeline = timeline,
                timelines = timelines,
                onTimelineSelected = { period ->
                    publishEvent(
                            "button_tap.stock_detail_period",
                            mapOf("symbol" to instrument.symbol, "period" to period)
                    )
                    actions.postValue(ExplainerEvent.Visibility(true))
                    timelineSelection.onNext(period)
                }
        ))
        // The trade button is left out for symbols held in the core portfolio and for inactive
        // instruments.
        if (!investmentAccount.holdsCoreSymbol(instrument.symbol) && !instrument.isInactive) {
            val label = actionLabel(status)
            // Pending buys and sells are disabled. At the stock limit a stock not yet held keeps its
            // button: BuySellTapAction then opens the limit's screen instead of the trade.
            val enabled = when (status) {
                HoldingStatus.Owned, HoldingStatus.Unknown -> true
                HoldingStatus.PendingBuy, HoldingStatus.PendingSell -> false
            }
            if (chartStyle != ChartStyle.NegativeHeld && chartStyle != ChartStyle.Neutral) {
                chartStyle == ChartStyle.Negative
            }
            // The click handler captures this emission's status and account, so it acts on the
            // state the button was built from until the next rebuild.
            items.add(ButtonItem(
                    buttonId = "id_btn",
                    buttonText = label,
                    isEnabled = enabled,
                    primaryColorResourceId = R.color.frozen_berry,
                    secondaryColorResourceId = R.color.frozen_berry_50,
                    onClick = BuySellTapAction(status, this, instrument, investmentAccount)
            ))
        }
        // At the stock limit the notice explains why adding is blocked.
        if (investmentAccount.hasManyInstruments() && status == HoldingStatus.Unknown) {
            // Built only for an Unknown status while the account is at its instrument limit, the
            // same condition under which BuySellTapAction posts Opened.
            val blurb = resources.getString(R.string.max_stocks_reached_blurb)
            val marginStart = dpToPx(16f, resources)
            val marginEnd = dpToPx(16f, resources)
            val marginBottom = dpToPx(32f, resources)
            items.add(TextItem(
                    id = "id_cannot_buy_stock_max_reached",
                    textStyle = R.style.Caption2,
                    text = blurb,
                    gravity = 17,
                    marginStart = marginStart,
                    marginEnd = marginEnd,
                    marginBottom = marginBottom,
                    isSelectable = false
            ))
        }
        // Owned and both pending statuses get the holding header whose dialog includes an image;
        // since every other status is covered here, the core-portfolio branch below is reached
        // only for Unknown and gets the same header without the image.
        if (status == HoldingStatus.Owned || status == HoldingStatus.PendingBuy || status == HoldingStatus.PendingSell) {
            val title = resources.getString(R.string.your_investment)
            items.add(SectionHeaderItem("id_header_your_investment", title, R.style.Headline3, R.drawable.ic_info) {
                publishEvent("stock_detail_your_investment_info_select")
                actions.postValue(ExplainerEvent.ContentShown(ExplainerDialogContentModel(
                        resources.getString(R.string.your_investment),
                        resources.getString(R.string.your_investment_info_modal_text),
                        imageResourceId = 2131231510
                )))
            })
        } else if (investmentAccount.holdsCoreSymbol(instrument.symbol)) {
            val title = resources.getString(R.string.your_investment)
            items.add(SectionHeaderItem("id_header_your_investment", title, R.style.Headline3, R.drawable.ic_info) {
                publishEvent("stock_detail_your_investment_info_select")
                actions.postValue(ExplainerEvent.ContentShown(ExplainerDialogContentModel(
                        resources.getString(R.string.your_investment),
                        resources.getString(R.string.your_investment_info_modal_text)
                )))
            })
        }
        // Prefer the current holding's position, else fall back to a past position for the symbol
        val position = investmentAccount.aggregated.aggregatedAddonInstruments
                .firstOrNull { it.addonInstrument.symbol == instrument.symbol }?.equityPosition
                ?: investmentAccount.aggregated.aggregatedCorePortfolio.equityPositions.firstOrNull { it.symbol == instrument.symbol }
        // Holding stats use the position found above by symbol, first among addon holdings and
        // then among core equity positions. Owned and PendingSell show real values, PendingBuy
        // shows fixed placeholder text, and an Unknown core-portfolio symbol shows real values;
        // missing position fields are formatted as 0.0.
        if (status == HoldingStatus.Owned || status == HoldingStatus.PendingSell) {
            val stats = listOf(
                    Stat("VALUE", Formatter.formatAmount(position?.marketValue ?: 0.0, true), R.color.gray16),
                    Stat("COST", Formatter.formatAmount(position?.cost ?: 0.0, true), R.color.gray16),
                    Stat("RETURN", Formatter.formatAmount(position?.unrealizedPL ?: 0.0, true), R.color.gray16)
            )
            items.add(StatSetItem("id_stat_set_your_investment", stats))
        } else if (status == HoldingStatus.PendingBuy) {
            val stats = listOf(
                    Stat("VALUE", "Pending", R.color.gray16),
                    Stat("COST", "Pending", R.color.gray16),
                    Stat("RETURN", "---%", R.color.gray16)
            )
            items.add(StatSetItem("id_stat_set_your_investment", stats))
        } else if (investmentAccount.holdsCoreSymbol(instrument.symbol)) {
            val stats = listOf(
                    Stat("VALUE", Formatter.formatAmount(position?.marketValue ?: 0.0, true), R.color.gray16),
                    Stat("COST", Formatter.formatAmount(position?.cost ?: 0.0, true), R.color.gray16),
                    Stat("RETURN", Formatter.formatAmount(position?.unrealizedPL ?: 0.0, true), R.color.gray16)
            )
            items.add(StatSetItem("id_stat_set_your_investment", stats))
        }
        // The stats dialog carries a term-and-definition list for the five stats it explains.
        val statsTitle = resources.getString(R.string.stats)
        val statsHeader = SectionHeaderItem("id_header_stats", statsTitle, R.style.Headline3, R.drawable.ic_info) {
            publishEvent("button_tap.stock_detail_stats_info")
            val definitions = listOf(
                    resources.getString(R.string.ticker) to resources.getString(R.string.stats_info_modal_ticker_text),
                    resources.getString(R.string.dividend) to resources.getString(R.string.stats_info_modal_dividend_text),
                    resources.getString(R.string.pe_ratio) to resources.getString(R.string.stats_info_modal_pe_ratio_text),
                    resources.getString(R.string.market_cap) to resources.getString(R.string.stats_info_modal_market_cap_text),
                    resources.getString(R.string.fifty_two_wk_high_low) to resources.getString(R.string.stats_info_modal_fifty_two_wk_high_low_text)
            )
            actions.postValue(ExplainerEvent.ContentShown(ExplainerDialogContentModel(
                    resources.getString(R.string.stats),
                    resources.getString(R.string.stats_info_modal_text),
                    definitions
            )))
        }
        // Missing fundamentals fall back per stat: the dividend and P/E formatters receive null,
        // while market cap and the 52-week prices default to 0.
        val stats = listOf(
                Stat("TICKER", instrument.symbol, R.color.gray16),
                Stat("DIVIDEND", Formatter.formatDividend(instrument.fundamentals?.dividend), R.color.gray16),
                Stat("P/E RATIO", Formatter.formatRatio(instrument.fundamentals?.peRatio), R.color.gray16),
                Stat("MKT CAP", "$" + Formatter.formatAbbreviated(instrument.fundamentals?.marketCap?.toLong() ?: 0L), R.color.gray16),
                Stat("52 WK HI", Formatter.formatAmount(instrument.fundamentals?.fiftyTwoWeekHighPrice ?: 0.0, true), R.color.gray16),
                Stat("52 WK LO", Formatter.formatAmount(instrument.fundamentals?.fiftyTwoWeekLowPrice ?: 0.0, true), R.color.gray16)
        )
        val statSet = StatSetItem("id_stat_set_stats", stats)
        val about = resources.getString(R.string.about)
        val aboutHeader = TextItem(
                id = "id_header_about",
                textStyle = R.style.Headline3,
                text = about,
                marginStart = dpToPx(16f, resources),
                marginBottom = dpToPx(8f, resources),
                isSelectable = false
        )
        // An absent description becomes empty text, so the row is still added.
        val description = instrument.fundamentals?.description ?: ""
        val showMore = resources.getString(R.string.show_more)
        val showLess = resources.getString(R.string.show_less)
        val marginStart = dpToPx(16f, resources)
        val marginEnd = dpToPx(16f, resources)
        val marginTop = dpToPx(4f, resources)
        val marginBottom = dpToPx(4f, resources)
        val toggleHeight = dpToPx(38f, resources)
        // Line cap for the description, read from an integer resource and passed to the expandable
        // item.
        val maxLines = resources.getInteger(R.integer.max_lines_stock_detail)
        val explainer = ExpandableTextItem(
                id = "id_explainer",
                style = R.style.Body1,
                text = description,
                btnStyle = R.style.Body1_FrozenBerry,
                btnShowMoreText = showMore,
                btnShowLessText = showLess,
                paddingLeft = marginStart,
                paddingTop = marginTop,
                paddingRight = marginEnd,
                paddingBottom = marginBottom,
                maxLines = maxLines
        )
        // These five rows are always appended last, whatever the holding status.
        items.addAll(listOf(statsHeader, statSet, aboutHeader, explainer, DisclosureItem("id_disclosure")))
        return items
    }

    /**
     * Compares only the first and last equity: first <= last gives a Positive style and first >
     * last a Negative one, each in its Held variant when the flag is true. With [10, 12] and flag
     * false it returns Positive; [12, 10] gives Negative; fewer than two points always count as
     * positive.
     */
    private fun chooseChartStyle(stockStats: List<GraphPoint>, isBeingHeldForUser: Boolean): ChartStyle {
        return if (stockStats.size >= 2) {
            val first = stockStats[0]
            val last = stockStats[stockStats.size - 1]
            if (first.equity <= last.equity) {
                if (isBeingHeldForUser) {
                    ChartStyle.PositiveHeld
                } else {
                    ChartStyle.Positive
                }
            } else {
                if (isBeingHeldForUser) {
                    ChartStyle.NegativeHeld
                } else {
                    ChartStyle.Negative
                }
            }
        } else {
            if (isBeingHeldForUser) {
                ChartStyle.PositiveHeld
            } else {
                ChartStyle.Positive
            }
        }
    }

    /**
     * Rebuilds the screen with a graph point selected, or with none when the point is null. Like
     * loadStock it combines the same streams with the repository's non-refreshing reads, but uses
     * mappers C and passes the point to buildItems, so every later emission keeps the selection
     * until another load or selection. A null stockId throws before anything is cleared.
     */
    private fun selectPoint(stockId: String?, selectedPoint: GraphPoint?) {
        if (stockId == null) {
            throw Throwable("Stock ID Must Never be Null on Stock Detail")
        }
        // Clearing before adding means disposables holds only the subscription created below.
        disposables.clear()
        val disposables = this.disposables
        // The Boolean handed on as isBeingHeldForUser is the negation of the market-open flag, so
        // Held chart styles are chosen while the market is reported closed.
        val highlightStream = stockRepository.isStockMarketOpen().map { !it }.toFlowable()
        val instrumentStream = stockRepository.getAddonInstrument(stockId)
        val accountStream = stockRepository.getInvestmentAccount().toFlowable()
        // switchMap drops the fetch for a superseded timeline, and the mapper tags each result
        // with the timeline that asked for it, so buildItems labels data by its own period rather
        // than by the latest pick.
        val performanceStream = timelineSelection.switchMap { timeline ->
            stockRepository.getPeriodData(stockId, timeline).toFlowable().map { TimelineResultMapperC(timeline).invoke(it) }
        }
        // combineLatest waits until all four sources have emitted once, then rebuilds the whole
        // state whenever any of them emits again.
        disposables.add(
                Flowable.combineLatest(
                        highlightStream,
                        instrumentStream,
                        accountStream,
                        performanceStream.map { StockPerformanceMapperC.invoke(it) }
                ) { isBeingHeldForUser: Boolean, instrument: Instrument, investmentAccount: InvestmentAccount, stockPerformance: StockPerformance ->
                    val chartStyle = chooseChartStyle(stockPerformance.points, isBeingHeldForUser)
                    // Status comes from this emission's account, so a new account value changes
                    // the button label and holding stats without a reload.
                    val status = investmentAccount.statusForSymbol(instrument.symbol)
                    val timeline = stockPerformance.timeline
                    // Each triple is (time in milliseconds as Float, equity, prior close or 0);
                    // the third part is the same for every point.
                    val points = stockPerformance.points.map { point ->
                        Triple(
                                point.date.time.toFloat(),
                                point.equity.toFloat(),
                                instrument.fundamentals?.priorClose?.toFloat() ?: 0f
                        )
                    }
                    StockDetailState(
                            chartStyle,
                            buildItems(instrument, investmentAccount, status, chartStyle, timeline, points, stockPerformance, selectedPoint)
                    )
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ detail ->
                    stockDetail.postValue(detail)
                    // Visibility(false) follows both a result and an error, pairing with the
                    // Visibility(true) posted before a timeline change or a reload.
                    actions.postValue(ExplainerEvent.Visibility(false))
                }, { throwable ->
                    error.postValue(throwable as Exception)
                    actions.postValue(ExplainerEvent.Visibility(false))
                })
        )
    }

    /**
     * Initial load: posts the skeleton rows first, then subscribes with the repository's get
     * methods and mappers A. A null stockId throws a plain Throwable before anything is posted.
     */
    fun loadStock(stockId: String?) {
        if (stockId == null) {
            throw Throwable("Stock ID Must Never be Null on Stock Detail")
        }
        actions.postValue(ExplainerEvent.ItemsLoaded(skeletonItems))
        disposables.clear()
        val disposables = this.disposables
        val highlightStream = stockRepository.isStockMarketOpen().map { !it }.toFlowable()
        val instrumentStream = stockRepository.getAddonInstrument(stockId)
        val accountStream = stockRepository.getInvestmentAccount().toFlowable()
        val performanceStream = timelineSelection.switchMap { timeline ->
            stockRepository.getPeriodData(stockId, timeline).toFlowable().map { TimelineResultMapperA(timeline).invoke(it) }
        }
        disposables.add(
                Flowable.combineLatest(
                        highlightStream,
                        instrumentStream,
                        accountStream,
                        performanceStream.map { StockPerformanceMapper.invoke(it) }
                ) { isBeingHeldForUser: Boolean, instrument: Instrument, investmentAccount: InvestmentAccount, stockPerformance: StockPerformance ->
                    val chartStyle = chooseChartStyle(stockPerformance.points, isBeingHeldForUser)
                    val status = investmentAccount.statusForSymbol(instrument.symbol)
                    val timeline = stockPerformance.timeline
                    val points = stockPerformance.points.map { point ->
                        Triple(
                                point.date.time.toFloat(),
                                point.equity.toFloat(),
                                instrument.fundamentals?.priorClose?.toFloat() ?: 0f
                        )
                    }
                    StockDetailState(
                            chartStyle,
                            buildItems(instrument, investmentAccount, status, chartStyle, timeline, points, stockPerformance)
                    )
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ detail ->
                    stockDetail.postValue(detail)
                    actions.postValue(ExplainerEvent.Visibility(false))
                }, { throwable ->
                    error.postValue(throwable as Exception)
                    actions.postValue(ExplainerEvent.Visibility(false))
                })
        )
    }

    /**
     * Forced refresh: posts Visibility(true), then uses the repository's refresh methods and
     * mappers B; no skeleton is shown and no point stays selected. The current timeline is kept
     * because timelineSelection replays it.
     */
    fun reloadStock(stockId: String?) {
        if (stockId == null) {
            throw Throwable("Stock ID Must Never be Null on Stock Detail")
        }
        actions.postValue(ExplainerEvent.Visibility(true))
        disposables.clear()
        val disposables = this.disposables
        val highlightStream = stockRepository.isStockMarketOpen().map { !it }.toFlowable()
        val instrumentStream = stockRepository.refreshAddonInstrument(stockId)
        val accountStream = stockRepository.refreshInvestmentAccount().toFlowable()
        val performanceStream = timelineSelection.switchMap { timeline ->
            stockRepository.refreshPeriodData(stockId, timeline).toFlowable().map { TimelineResultMapperB(timeline).invoke(it) }
        }
        disposables.add(
                Flowable.combineLatest(
                        highlightStream,
                        instrumentStream,
                        accountStream,
                        performanceStream.map { StockPerformanceMapperB.invoke(it) }
                ) { isBeingHeldForUser: Boolean, instrument: Instrument, investmentAccount: InvestmentAccount, stockPerformance: StockPerformance ->
                    val chartStyle = chooseChartStyle(stockPerformance.points, isBeingHeldForUser)
                    val status = investmentAccount.statusForSymbol(instrument.symbol)
                    val timeline = stockPerformance.timeline
                    val points = stockPerformance.points.map { point ->
                        Triple(
                                point.date.time.toFloat(),
                                point.equity.toFloat(),
                                instrument.fundamentals?.priorClose?.toFloat() ?: 0f
                        )
                    }
                    StockDetailState(
                            chartStyle,
                            buildItems(instrument, investmentAccount, status, chartStyle, timeline, points, stockPerformance)
                    )
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ detail ->
                    stockDetail.postValue(detail)
                    actions.postValue(ExplainerEvent.Visibility(false))
                }, { throwable ->
                    error.postValue(throwable as Exception)
                    actions.postValue(ExplainerEvent.Visibility(false))
                })
        )
    }

    /**
     * Clears disposables together with the view model, releasing the combined subscription added
     * by the load methods.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
