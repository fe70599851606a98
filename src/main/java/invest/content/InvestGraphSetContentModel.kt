/*
 * Holds, in one immutable data class, the values and callbacks for an investment header, a balance
 * and day-change block, a performance graph and timeline buttons. It computes nothing itself: it
 * only carries what callers pass in, and callers can derive changed versions with copy().
 */
package invest.content

import app.invest.list.DividerStyle
import app.invest.list.Performance
import app.typography.TextStyle

/**
 * Twelve fields have no default and must always be passed: id, theme, marketUp, balance,
 * changeCopy, changeValueFormatted, graphDataSet, the two graph callbacks and the three timeline
 * fields. The generated equals and hashCode include the lambda fields, which compare by reference,
 * so two models built with fresh lambdas are unequal even when every other value matches.
 */
data class InvestGraphSetContentModel(
    val id: String,

    // INVEST HEADER
    val theme: DividerStyle,
    @SuppressWarnings("BooleanPropertyNaming")
    val marketUp: Boolean,
    val headerButtons: List<InvestHeaderButton2> = emptyList(),
    @SuppressWarnings("BooleanPropertyNaming")
    val canChangeHeaderColors: Boolean = true,
    @SuppressWarnings("BooleanPropertyNaming")
    val applyTopInsetsPadding: Boolean = false,
    val extraTopPadding: Int? = null,

    // MAIN WIDGET
    val header: String? = null,
    // BALANCE DAY CHANGE VALUES
    val balance: String,
    val changeCopy: String,
    val changeValueFormatted: String,
    val onViewMore: (() -> Unit)? = null,
    val headerTextStyle: Int? = null,
    val balanceDayChangeHeadersTextStyle: Int? = null,
    val balanceTextStyle: TextStyle? = null,
    val dayChangeAmountTextStyle: Int? = null,
    // GRAPH VALUES
    val graphDataSet: List<Performance>,
    val graphOnSelectedChange: (Performance?) -> Unit,
    val graphOnDragListener: (Boolean) -> Unit,
    val graphLeftPadding: Float = 0f,
    val graphTopPadding: Float = 0f,
    val graphRightPadding: Float = 0f,
    val graphBottomPadding: Float = 0f,
    // TIMELINE BUTTONS
    val timelineButtonSelected: String,
    val timelineButtonOptions: List<String>,
    val timelineButtonOnSelect: (String) -> Unit,
)
