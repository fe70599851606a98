/*
 * Binds an InvestGraphSetContentModel into a header made of text fields, a row of header buttons,
 * a line chart and a row of timeline toggle buttons, with colors and pill drawables chosen from
 * the model's DividerStyle theme. All work goes through bind, which can run many times. It reuses
 * existing child views when it can: header buttons are built only while the icon row is empty, and
 * timeline buttons are rebuilt and chained with a ConstraintSet only when their count changes.
 * Chart touches, chart selections and button clicks call back into the model passed to the most
 * recent bind. updateBadge finds a header button by its string id and changes only its badge.
 */
package invest.content

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.invest.list.DividerStyle
import app.invest.list.Performance
import app.util.applyTextAppearance
import app.util.toPixels
import app.util.toPixelsInt
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import databinding.InvestHeaderBinding
import invest.R
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import ui.extensions.setTextColorForAll
import ui.extensions.setTextColorRes
import ui.extensions.setTextColorStateRes
import ui.extensions.setTickerTextColorRes

/**
 * Header showing the user's balance, day change, header buttons and a performance graph.
 */
class InvestHeaderView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding = InvestHeaderBinding.inflate(LayoutInflater.from(context), this)
    val buttonId: String
        get() = this.buttonType

    private var buttonType: String = ""

    /**
     * Steps run in a fixed order: texts and styles, background, header buttons, theme colors,
     * chart setup, chart data, then timeline buttons. A model flag that is off leaves whatever an
     * earlier bind or the layout applied, because nothing here resets it.
     */
    fun bind(contentModel: InvestGraphSetContentModel) {
        if (contentModel.applyTopInsetsPadding) {
            binding.clBackground.applyWindowInsetListener()
            // A null extraTopPadding counts as 0 dp. Nothing undoes the inset listener or this
            // padding when a later model turns applyTopInsetsPadding off.
            binding.clBackground.setPaddingTopDp(contentModel.extraTopPadding ?: 0)
        }
        // Limits the character set the balance ticker uses when it animates between values to
        // digits, the dot and the dollar sign. It is set before the balance text is assigned.
        binding.tvBalance.setCharacterLists("0123456789.$")
        binding.tvHeader.text = contentModel.header
        binding.tvBalance.text = contentModel.balance
        binding.tvHeaderDayChange.text = contentModel.changeCopy
        binding.tvDayChangeValue.text = contentModel.changeValueFormatted
        contentModel.headerTextStyle?.let {
            binding.tvHeader.applyTextAppearance(
                it
            )
        }
        contentModel.balanceDayChangeHeadersTextStyle?.let {
            binding.tvHeaderDayChange.applyTextAppearance(
                it
            )
        }

        if (contentModel.onViewMore != null) {
            // The listener is only set when onViewMore exists. If a later model has none, the
            // listener from an earlier bind is cleared.
            binding.tvViewMore.setOnClickListener { onMoreClick(contentModel, it) }
        } else {
            binding.tvViewMore.setOnClickListener(null)
        }

        contentModel.balanceTextStyle?.let {
            binding.tvBalance.typeface = it.font
            // This overwrites the typeface set on the line above with the same font plus its
            // intrinsic style.
            binding.tvBalance.typeface = Typeface.create(it.font, it.textIntrinsicStyle)
            binding.tvBalance.setTextColor(it.color)
            // The TextView textSize setter takes the value in scaled pixels (sp).
            binding.tvBalance.textSize = it.size
        }
        contentModel.dayChangeAmountTextStyle?.let {
            binding.tvDayChangeValue.applyTextAppearance(
                it
            )
        }

        // theme.backgroundColor is used as a drawable resource id here, not as a color int.
        binding.clBackground.background = ContextCompat.getDrawable(
            binding.root.context, contentModel.theme.backgroundColor
        )

        // Buttons are created only while llIcons is empty. On later binds only badges change, so
        // new icons, click handlers, added or removed buttons and a new order are not applied. A
        // null badgeNumber becomes 0, and setBadgeNumber hides the badge for that.
        if (contentModel.headerButtons.isNotEmpty() && binding.llIcons.childCount == 0) {
            contentModel.headerButtons.forEach { headerButton ->
                val button = InvestHeaderButton(binding.root.context)
                // Each button is 36 dp square with an 8 dp end margin, converted to pixels for the
                // current display density.
                button.layoutParams = FrameLayout.LayoutParams(
                    36f.toPixelsInt(binding.root.resources), 36f.toPixelsInt(binding.root.resources)
                ).apply {
                    marginEnd = 8f.toPixelsInt(binding.root.resources)
                }
                button.setModel(headerButton)
                binding.llIcons.addView(button)
            }
        } else {
            contentModel.headerButtons.forEach { headerButton ->
                updateBadge(headerButton.buttonType, headerButton.badgeNumber ?: 0)
            }
        }

        // Accent has no branch, so its text colors stay as they were. Tertiary and Muted color the
        // day change value bright white whatever marketUp is.
        if (contentModel.canChangeHeaderColors) {
            if (contentModel.theme == DividerStyle.Primary || contentModel.theme == DividerStyle.Secondary) {
                setTextColorForAll(
                    R.color.light_grey_font,
                    binding.tvHeaderDayChange,
                )
                binding.tvBalance.setTickerTextColorRes(R.color.white)
                binding.tvDayChangeValue.setTextColorRes(
                    if (contentModel.marketUp) R.color.market_up else R.color.market_down
                )
            } else if (contentModel.theme == DividerStyle.Tertiary || contentModel.theme == DividerStyle.Muted) {
                setTextColorForAll(
                    R.color.bright_white,
                    binding.tvHeader,
                    binding.tvHeaderDayChange,
                    binding.yourPortfolio,
                    binding.tvDayChangeValue,
                    binding.tvViewMore
                )
                binding.tvBalance.setTickerTextColorRes(R.color.bright_white)
            } else if (contentModel.theme == DividerStyle.Subtle || contentModel.theme == DividerStyle.Strong) {
                setTextColorForAll(
                    R.color.now_final_black,
                    binding.tvHeader,
                    binding.tvHeaderDayChange,
                    binding.yourPortfolio,
                    binding.tvViewMore
                )
                binding.tvBalance.setTickerTextColorRes(R.color.now_final_black)
                binding.tvDayChangeValue.setTextColorRes(
                    if (contentModel.marketUp) R.color.now_final_green else R.color.now_final_red
                )
            }
        }

        // The chart setup runs on every bind. A new selection listener and touch listener replace
        // the old ones, so they always see the latest model.
        binding.chart.apply {
            setExtraOffsets(
                contentModel.graphLeftPadding.toPixels(binding.root.resources),
                contentModel.graphTopPadding.toPixels(binding.root.resources),
                contentModel.graphRightPadding.toPixels(binding.root.resources),
                contentModel.graphBottomPadding.toPixels(binding.root.resources)
            )
            isFocusable = true
            description.isEnabled = false
            setTouchEnabled(true)
            isDragEnabled = true
            isScaleXEnabled = false
            isScaleYEnabled = false
            setHighlightPerDragEnabled(true)
            setHighlightPerTapEnabled(true)
            setPinchZoom(false)
            setOnChartValueSelectedListener(ChartSelectionListener(contentModel))
            setOnTouchListener { view, motionEvent ->
                onContentTouch(contentModel, view, motionEvent)
            }
        }

        binding.chart.xAxis.isEnabled = false
        binding.chart.axisLeft.isEnabled = false
        binding.chart.axisRight.isEnabled = false

        binding.chart.legend.isEnabled = false

        // Read before updateChart, because updateChart always sets data. On the first bind the
        // chart animates for 300 ms on both axes. On later binds it redraws at once.
        val dataExists = binding.chart.data != null
        updateChart(contentModel.theme, contentModel.graphDataSet)
        if (dataExists) {
            binding.chart.invalidate()
        } else {
            binding.chart.animateXY(300, 300)
        }
        // When the count matches, the buttons keep their current labels and only selection, click
        // handler and styling are refreshed. New option texts of the same count are not shown.
        if (binding.clButtonToggleGroup.childCount == contentModel.timelineButtonOptions.size) {
            binding.clButtonToggleGroup.children.apply {
                forEach {
                    val timelineButton = it as TextView
                    setUpAsButton(timelineButton, contentModel, timelineButton.text.toString())
                }
            }.toList()
        } else {
            val timelineButtons = contentModel.timelineButtonOptions.map {
                val timelineButton = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.item_timeline_button, null) as TextView
                setUpAsButton(timelineButton, contentModel, it)
                timelineButton
            }
            // Old buttons are removed before the new ones are added and chained, so the
            // ConstraintSet sees only the current ids.
            binding.clButtonToggleGroup.removeAllViews()
            timelineButtons.forEach { binding.clButtonToggleGroup.addView(it) }
            chainButtons(timelineButtons)
        }
    }


    /**
     * Needs every button to have a real id, which setUpAsButton gives it. Example with A, B, C:
     * A's left goes to the parent's left, B's left to A's right, C's left to B's right and C's
     * right to the parent's right. A spread chain then spaces them evenly. A single button gets
     * only its left edge tied to the parent.
     */
    private fun chainButtons(timelineButtons: List<TextView>) {
        // Connect each button to the one before it
        val set = ConstraintSet()
        // Cloning first keeps the container's other constraints, so applyTo changes only what is
        // connected below.
        set.clone(binding.clButtonToggleGroup)
        var previous: TextView? = null
        timelineButtons.forEach { current ->
            val isLast = timelineButtons.indexOf(current) == timelineButtons.size - 1
            if (previous == null) {
                set.connect(current.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            } else {
                set.connect(current.id, ConstraintSet.LEFT, previous!!.id, ConstraintSet.RIGHT)
                if (isLast) {
                    set.connect(current.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                }
            }
            previous = current
        }
        // Chain all buttons horizontally between the parent's edges
        val chain = timelineButtons.map { it.id }
        // A horizontal chain needs at least two views, so a single button stays left-aligned.
        if (chain.size > 1) {
            set.createHorizontalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                chain.toIntArray(),
                null,
                ConstraintSet.CHAIN_SPREAD
            )
        }
        set.applyTo(binding.clButtonToggleGroup)
    }


    /**
     * ACTION_MOVE reports dragging as true, and ACTION_UP or ACTION_CANCEL report false. Other
     * actions such as ACTION_DOWN are ignored. Returning false lets the chart still handle the
     * event for dragging and highlighting.
     */
    private fun onContentTouch(
        contentModel: InvestGraphSetContentModel, view: View, motionEvent: MotionEvent
    ): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_MOVE -> {
                contentModel.graphOnDragListener(true)
            }

            MotionEvent.ACTION_CANCEL -> {
                contentModel.graphOnDragListener(false)
            }

            MotionEvent.ACTION_UP -> {
                contentModel.graphOnDragListener(false)
            }
        }
        return false
    }

    /**
     * Entry x values are the list indexes set in updateChart, so x maps straight back to
     * graphDataSet. Example: with 5 items, x = 4.0 selects item 4, and a larger x is ignored.
     */
    class ChartSelectionListener(private val contentModel: InvestGraphSetContentModel) :
        OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            if (e != null && e.x < contentModel.graphDataSet.size) {
                contentModel.graphOnSelectedChange(contentModel.graphDataSet[e.x.toInt()])
            }
        }

        /**
         * Sends null so the model can clear its selected point.
         */
        override fun onNothingSelected() {
            contentModel.graphOnSelectedChange(null)
        }
    }

    /**
     * Each Performance item becomes one point, with its index as x and its equity as y. Example:
     * equities [100, 105] give points (0, 100) and (1, 105).
     */
    private fun updateChart(
        dividerStyle: DividerStyle, graphDataSet: List<Performance>
    ) {
        val values = graphDataSet.mapIndexed { index, performanceItem ->
            Entry(index.toFloat(), performanceItem.equity.toFloat())
        }
        // The "Label" name is never shown, because bind turns the legend off.
        val set1 = LineDataSet(values, "Label")
        set1.apply {
            setDrawIcons(false)
            setDrawFilled(true)
            // Primary and Secondary use the plain chart fill, and every other style uses the
            // styled fill.
            fillColor = if (dividerStyle == DividerStyle.Primary || dividerStyle == DividerStyle.Secondary) ContextCompat.getColor(
                binding.root.context, R.color.chart_fill
            ) else ContextCompat.getColor(
                binding.root.context, R.color.chart_fill_styled
            )
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            cubicIntensity = 0.1f
            setDrawCircles(false)
            setDrawHorizontalHighlightIndicator(false)
            lineWidth = 2.5f
            color = ContextCompat.getColor(
                binding.root.context, dividerStyle.lineColor
            )
        }
        val data = LineData(set1).apply {
            setDrawValues(false)
            isHighlightEnabled = true
        }
        // The data is replaced on every call. Both notify calls recompute the data bounds before
        // the chart draws again, and bind then draws it with invalidate or animateXY.
        binding.chart.data = data
        binding.chart.data.notifyDataChanged()
        binding.chart.notifyDataSetChanged()
    }

    private fun setUpAsButton(
        textView: TextView,
        contentModel: InvestGraphSetContentModel,
        text: String
    ) {
        // ConstraintSet connections need a real id, so an id is generated once and kept when the
        // view is reused.
        if (textView.id == View.NO_ID) {
            textView.id = ViewCompat.generateViewId()
        }

        textView.apply {
            this.text = text
            // A button counts as selected only when its text equals timelineButtonSelected
            // exactly. The selectable drawables and color state lists use this state.
            isSelected = text == contentModel.timelineButtonSelected
            setOnClickListener { onButtonClick(contentModel, textView, it) }
        }
        val dividerStyle = contentModel.theme
        // The pill background is replaced every time except for Accent, where it is set only when
        // the view has no background yet.
        if (textView.background == null || dividerStyle != DividerStyle.Accent) {
            textView.background = binding.root.resources.getDrawable(
                when (dividerStyle) {
                    DividerStyle.Primary -> R.drawable.selectable_chart_pill_for_dark
                    DividerStyle.Secondary -> R.drawable.selectable_chart_pill_for_light
                    DividerStyle.Tertiary -> R.drawable.selectable_chart_pill_for_dark_styled
                    DividerStyle.Muted -> R.drawable.selectable_chart_pill_for_light_styled
                    DividerStyle.Subtle -> R.drawable.selectable_chart_pill_for_light_styled_now
                    DividerStyle.Strong -> R.drawable.selectable_chart_pill_for_now
                    DividerStyle.Accent -> R.drawable.selectable_chart_pill_for_light_now
                }, binding.root.context.theme
            )
        }
        textView.setTextColorStateRes(
            when (dividerStyle) {
                DividerStyle.Primary -> R.color.white_selectable
                DividerStyle.Secondary -> R.color.white_selectable
                DividerStyle.Tertiary -> R.color.white_selectable_default
                DividerStyle.Muted -> R.color.grey_selectable
                DividerStyle.Subtle -> R.color.black_selectable
                DividerStyle.Strong -> R.color.black_selectable
                DividerStyle.Accent -> R.color.grey_selectable_now
            }
        )
    }


    private fun onMoreClick(
        contentModel: InvestGraphSetContentModel, view: View
    ) {
        contentModel.onViewMore?.invoke()
    }

    private fun onButtonClick(
        contentModel: InvestGraphSetContentModel, textView: TextView, view: View
    ) {
        // Reports the button's current label as the chosen timeline.
        contentModel.timelineButtonOnSelect(textView.text as String)
    }


    /**
     * Matches by string, because setModel stores the enum's toString() as the button id. Only the
     * first match changes, and no match does nothing. A badgeNumber of zero or below hides the
     * badge.
     */
    fun updateBadge(buttonId: InvestHeaderButtonType, badgeNumber: Int) {
        val viewToUpdate: InvestHeaderButton? = binding.llIcons.children.find { view ->
            view is InvestHeaderButton && view.buttonId == buttonId.toString()
        } as? InvestHeaderButton
        viewToUpdate?.setBadgeNumber(badgeNumber)
    }
}
