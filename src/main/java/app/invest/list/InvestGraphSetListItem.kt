/*
 * Describes one investment graph header row as immutable data: the header and balance texts with
 * their text styles, optional icon resources and click callbacks, the Performance points for the
 * chart with its selection and drag callbacks, chart padding, and the timeline buttons with their
 * selected option. The primary constructor takes every field. The two secondary constructors
 * accept other parameter names, forward them to it, and each fixes some icon resources itself.
 * Through ListItem the item reports its id as its key and a fixed view type.
 */
package app.invest.list

import adapter.delegate.ListItem
import app.typography.TextStyle
import com.atm.atm.prod.R

/**
 * Only id, theme, isMarketUp, the four balance and change texts, graphDataSet, the two graph
 * callbacks and the three timeline fields lack defaults. The rest default to null, false or 0f,
 * except canChangeHeaderColorsWithGraphTheme, which defaults to true. As a data class, equals and
 * copy cover every property, lambdas included, and lambdas compare by identity, so two items built
 * with fresh lambdas are unequal even when their texts match. The stock-detail constructor leaves
 * onFAQ and onInfoClick null. The portfolio one leaves the back icon, onBackClick and
 * marketStatusHeader null and keeps all four graph paddings at 0f.
 */
data class InvestGraphSetListItem(
    val id: String,
    val theme: DividerStyle,
    val isMarketUp: Boolean,
    val canChangeHeaderColorsWithGraphTheme: Boolean = true,
    val applyTopWindowInsetsPadding: Boolean = false,
    val extraTopPadding: Int? = null,

    val marketStatusHeader: String? = null,
    val marketStatusTextStyle: Int? = null,
    val header: String? = null,
    val balanceHeader: String,
    val balance: String,
    val changeCopy: String,
    val changeValueFormatted: String,
    val exploreStocksImageResourceId: Int? = null,
    val faqImageResourceId: Int? = null,
    val backImageResourceId: Int? = null,
    val onInfoClick: (() -> Unit)? = null,
    val onExploreStocksClick: (() -> Unit)? = null,
    val onFAQ: (() -> Unit)? = null,
    val onBackClick: (() -> Unit)? = null,
    val headerTextStyle: Int? = null,
    val balanceDayChangeHeadersTextStyle: Int? = null,
    val balanceTextStyle: TextStyle? = null,
    val dayChangeAmountTextStyle: Int? = null,
    val graphDataSet: List<Performance>,
    val graphOnSelectedChange: (Performance?) -> Unit,
    val graphOnDragListener: (Boolean) -> Unit,

    val graphLeftPadding: Float = 0f,
    val graphTopPadding: Float = 0f,
    val graphRightPadding: Float = 0f,
    val graphBottomPadding: Float = 0f,

    val timelineButtonSelected: String,
    val timelineButtonOptions: List<String>,
    val timelineButtonOnSelect: (String) -> Unit
) : ListItem {
    /** The graph header as the stock detail names its fields: its icon opens explore, navigation goes back. */
    constructor(
        id: String, chartStyle: DividerStyle, isPositive: Boolean, showHeader: Boolean, horizontalPadding: Int, title: String,
        priceLabel: String, price: String, changeLabel: String, changeText: String, subtitle: String?, iconRes: Int?,
        secondaryIconRes: Int?, onIconClick: () -> Unit, onNavigationClick: () -> Unit, priceTextAppearance: Int,
        changeTextAppearance: Int, titleTextStyle: TextStyle, labelTextAppearance: Int, graphPoints: List<Performance>,
        onPointSelected: (Performance?) -> Unit, onScrubbingChanged: (Boolean) -> Unit, marginStart: Float, marginTop: Float,
        marginEnd: Float, marginBottom: Float, selectedTimeline: String, timelines: List<String>, onTimelineSelected: (String) -> Unit
    ) : this(
        id = id, theme = chartStyle, isMarketUp = isPositive, canChangeHeaderColorsWithGraphTheme = showHeader,
        marketStatusHeader = subtitle, header = title, balanceHeader = priceLabel, balance = price, changeCopy = changeLabel,
        changeValueFormatted = changeText, exploreStocksImageResourceId = iconRes, faqImageResourceId = secondaryIconRes,
        backImageResourceId = R.drawable.ic_back, onExploreStocksClick = onIconClick, onBackClick = onNavigationClick,
        headerTextStyle = priceTextAppearance, balanceDayChangeHeadersTextStyle = changeTextAppearance, balanceTextStyle = titleTextStyle,
        dayChangeAmountTextStyle = labelTextAppearance, graphDataSet = graphPoints, graphOnSelectedChange = onPointSelected,
        graphOnDragListener = onScrubbingChanged, graphLeftPadding = marginStart, graphTopPadding = marginTop,
        graphRightPadding = marginEnd, graphBottomPadding = marginBottom, timelineButtonSelected = selectedTimeline,
        timelineButtonOptions = timelines, timelineButtonOnSelect = onTimelineSelected
    )

    /** The graph header as the portfolio names its fields; its search and FAQ buttons show the search and info icons. */
    constructor(
        id: String,
        dividerStyle: DividerStyle,
        isAscendingByTime: Boolean,
        isTimelineEnabled: Boolean,
        onSearchTimeStampClicked: () -> Unit,
        onGraphBubbleButtonClicked: () -> Unit,
        titleLabel: String,
        totalBalanceLabel: String,
        totalBalanceLabelValue: String,
        lastUpdatedLabel: String,
        balanceLabelIcon: Int,
        balanceLabelValue: String,
        floatUpwardIcon: Int,
        titleLabelStyleRes: Int,
        totalBalanceLabelStyleRes: Int,
        totalBalanceStyle: TextStyle,
        balanceLabelStyleRes: Int,
        aggregatedInstrumentPerformanceList: List<Performance>,
        onGraphTimeStampChanged: (Performance?) -> Unit,
        onGraphVerticalHighlightVisibilityChanged: (Boolean) -> Unit,
        selectedTimeline: String,
        timelineOptions: List<String>,
        onTimelineSelected: (String) -> Unit
    ) : this(
        id = id, theme = dividerStyle, isMarketUp = isAscendingByTime, canChangeHeaderColorsWithGraphTheme = isTimelineEnabled,
        header = titleLabel, balanceHeader = totalBalanceLabel, balance = totalBalanceLabelValue, changeCopy = lastUpdatedLabel,
        changeValueFormatted = balanceLabelValue, exploreStocksImageResourceId = R.drawable.ic_search, faqImageResourceId = R.drawable.ic_info,
        onExploreStocksClick = onSearchTimeStampClicked, onFAQ = onGraphBubbleButtonClicked, headerTextStyle = titleLabelStyleRes,
        balanceDayChangeHeadersTextStyle = totalBalanceLabelStyleRes, balanceTextStyle = totalBalanceStyle,
        dayChangeAmountTextStyle = balanceLabelStyleRes, graphDataSet = aggregatedInstrumentPerformanceList,
        graphOnSelectedChange = onGraphTimeStampChanged, graphOnDragListener = onGraphVerticalHighlightVisibilityChanged,
        timelineButtonSelected = selectedTimeline, timelineButtonOptions = timelineOptions, timelineButtonOnSelect = onTimelineSelected
    )

    /**
     * The key is the id alone, so two items with equal ids yield the same key whatever their other
     * fields hold.
     */
    override fun getStableKey(): String = id

    /**
     * Every instance returns this one constant, whichever constructor built it. It differs from
     * the 10018 to 10021 returned by the other list items in this package.
     */
    override fun getViewType(): Int = 10016
}
