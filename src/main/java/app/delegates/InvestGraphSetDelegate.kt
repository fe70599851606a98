/*
 * Binds a list row that shows a balance header, a filled line chart of equity values and a row of
 * time-range toggle buttons, all colored by the item's DividerStyle theme. The delegate inflates
 * the binding and passes each InvestGraphSetListItem to the view holder's bind, which sets texts
 * and icons, then configures the chart, then reuses or rebuilds the buttons. User actions leave
 * the row only through the item's callbacks: icon clicks, timeline selection, chart drag state and
 * the selected data point. Because views are recycled, bind sets listeners and colors on each call
 * so a reused holder shows the new item.
 */
package app.delegates

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import app.databinding.InvestGraphSetListItemBinding
import app.invest.list.DividerStyle
import app.invest.list.InvestGraphSetListItem
import app.invest.list.Performance
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import app.util.toPixels
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import ui.extensions.setTextColorForAll
import ui.extensions.setTextColorRes
import ui.extensions.setTextColorStateRes
import ui.extensions.setTickerTextColorRes

/**
 * Keeps no state of its own; all per-row state lives in the view holder's binding, whose chart
 * data and toggle-group children survive between binds.
 */
class InvestGraphSetDelegate : ViewTypeDelegate {

    class InvestGraphSetListItemViewHolder(val binding: InvestGraphSetListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Forwards a click on the flBack container to the item's onBackClick; a null callback
         * makes the click do nothing.
         */
        private fun onSettingsClick(item: InvestGraphSetListItem, view: View) {
            item.onBackClick?.invoke()
        }

        private fun onCompassClick(item: InvestGraphSetListItem, view: View) {
            item.onExploreStocksClick?.invoke()
        }

        private fun onFaqClick(item: InvestGraphSetListItem, view: View) {
            item.onFAQ?.invoke()
        }

        /**
         * The button's label doubles as the option identifier, the same value setUpAsButton
         * compares with timelineButtonSelected to mark the button selected.
         */
        private fun onButtonClick(item: InvestGraphSetListItem, button: TextView, view: View) {
            item.timelineButtonOnSelect(button.text as String)
        }

        /**
         * Lays buttons out left to right inside clButtonToggleGroup: the first is tied to the
         * parent's left, each later one to the previous button's right, and the last also to the
         * parent's right. Example: buttons A, B, C give parent-left to A, A to B, B to C, and C to
         * parent-right, then a chain spreads the three.
         */
        private fun layoutButtons(buttons: List<View>) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clButtonToggleGroup)

            var previousButton: View? = null

            for (it in buttons) {
                // Compares by position so that only the final button receives the right-edge
                // anchor.
                val isLastChild = buttons.indexOf(it) == buttons.size - 1

                if (previousButton == null) {
                    // The first button is anchored to the parent's left edge
                    constraintSet.connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                } else {
                    constraintSet.connect(it.id, ConstraintSet.LEFT, previousButton.id, ConstraintSet.RIGHT)

                    // A single button takes the first branch and never gets a right anchor or a
                    // chain, so it stays at the left edge.
                    if (isLastChild) {
                        constraintSet.connect(it.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    }
                }

                previousButton = it
            }

            if (buttons.size > 1) {
                // 0 is ConstraintSet.PARENT_ID, so the chain spans the parent's left and right
                // edges; null weights with chain style 0 (spread) space the buttons evenly.
                constraintSet.createHorizontalChain(
                    0,
                    ConstraintSet.LEFT,
                    0,
                    ConstraintSet.RIGHT,
                    buttons.map { it.id }.toIntArray(),
                    null,
                    0
                )
            }

            // Writes the constraints back to the group; the buttons must already be its children,
            // which bind ensures by adding them before calling this.
            constraintSet.applyTo(binding.clButtonToggleGroup)
        }

        /**
         * Turns raw touches into a dragging flag: move reports true, lift or cancel reports false,
         * and down or any other action reports nothing. Returning false leaves the event
         * unconsumed so the chart still does its own highlighting and dragging.
         */
        private fun handleChartTouch(
            item: InvestGraphSetListItem,
            view: View,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    item.graphOnDragListener(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    item.graphOnDragListener(true)
                }
                else -> {
                    // do nothing
                }
            }
            return false
        }

        /**
         * Each entry's x is its list index and y its equity, so equities [100, 105] become entries
         * (0, 100) and (1, 105); an empty list yields a data set with no entries. Primary and
         * Secondary fill with chartColorPrimary, every other theme with chartColorSecondary, and
         * the line color comes from theme.lineColor.
         */
        private fun setUpChart(
            theme: DividerStyle,
            graphDataSet: List<Performance>,
        ) {
            val chart = binding.chart

            val entries = graphDataSet.mapIndexed { index, it ->
                Entry(index.toFloat(), it.equity.toFloat())
            }

            val dataSet = LineDataSet(entries, "Label").apply {
                setDrawIcons(false)
                setDrawFilled(true)

                fillColor = (
                    when (theme) {
                        DividerStyle.Secondary, DividerStyle.Primary -> {
                            ContextCompat.getColor(binding.root.context, R.color.chartColorPrimary)
                        }
                        else -> {
                            ContextCompat.getColor(binding.root.context, R.color.chartColorSecondary)
                        }
                    }
                )
                // Horizontal bezier with a low intensity draws a lightly smoothed curve through
                // every point.
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.1f

                setDrawCircles(false)
                // With the horizontal indicator off, a selected point shows only the vertical
                // highlight line.
                setDrawHorizontalHighlightIndicator(false)
                lineWidth = 2.5f
                color = ContextCompat.getColor(binding.root.context, theme.lineColor)
            }
            chart.apply {
                data = LineData(dataSet).apply {
                    setDrawValues(false)
                    isHighlightEnabled = true
                }
                // Both notifications let the chart recompute its bounds from the new data before
                // bind invalidates or animates it.
                data.notifyDataChanged()
                notifyDataSetChanged()
            }
        }

        /**
         * Order matters: texts and colors first, then the chart, whose data check must see what
         * the previous bind left, then the buttons.
         */
        fun bind(item: InvestGraphSetListItem) {
            if (item.applyTopWindowInsetsPadding) {
                binding.clBackground.applyWindowInsetListener()

                // A null extraTopPadding falls back to 0 dp on top of the inset listener.
                binding.clBackground.setPaddingTopDp(item.extraTopPadding ?: 0)
            }

            binding.apply {
                tvMarketStatus.visibility = if (item.marketStatusHeader != null) View.VISIBLE else View.GONE
                if (item.marketStatusHeader != null) {
                    tvMarketStatus.text = item.marketStatusHeader!!
                }

                item.marketStatusTextStyle?.let {
                    applyTextAppearance(
                        tvMarketStatus, it
                    )
                }

                // A missing back icon removes its container from layout (GONE), while missing
                // compass or FAQ icons keep their space (INVISIBLE) so the other header views do
                // not shift.
                flBack.setVisibleOrGone(item.backImageResourceId != null)
                flCompassAction.setVisibleOrInvisible(item.exploreStocksImageResourceId != null)
                flFaq.setVisibleOrInvisible(item.faqImageResourceId != null)
                // Tells the ticker view which characters it can scroll through when animating
                // changes to the balance text.
                tvBalance.setCharacterLists(("0123456789.$"))

                tvHeader.text = item.header
                tvHeaderBalance.text = item.balanceHeader
                tvBalance.text = item.balance
                tvHeaderDayChange.text = item.changeCopy
                tvDayChangeValue.text = item.changeValueFormatted

                // Click listeners are attached only when an icon is given; the container of a
                // missing icon is hidden above.
                item.exploreStocksImageResourceId?.let {
                    ivCompass.setImageResource(it)
                    flCompassAction.setOnClickListener { view -> onCompassClick(item, view) }
                }
                item.faqImageResourceId?.let {
                    ivFaq.setImageResource(it)
                    flFaq.setOnClickListener { view -> onFaqClick(item, view) }
                }
                item.backImageResourceId?.let {
                    ivBack.setImageResource(it)
                    flBack.setOnClickListener { view -> onSettingsClick(item, view) }
                }

                item.headerTextStyle?.let {
                    applyTextAppearance(
                        tvHeader, it
                    )
                }

                item.balanceDayChangeHeadersTextStyle?.let {
                    applyTextAppearance(
                        tvHeaderBalance, it
                    )
                    applyTextAppearance(
                        tvHeaderDayChange, it
                    )
                }

                // The balance ticker is styled field by field instead of through
                // applyTextAppearance; its final typeface combines the font with the style's
                // intrinsic style.
                item.balanceTextStyle?.let {
                    tvBalance.typeface = it.font
                    tvBalance.typeface = Typeface.create(it.font, it.textIntrinsicStyle)
                    tvBalance.setTextColor(it.color)
                    tvBalance.textSize = it.size
                }

                item.dayChangeAmountTextStyle?.let {
                    applyTextAppearance(
                        tvDayChangeValue, it
                    )
                }

                // The theme's backgroundColor is loaded as a drawable resource for the background.
                clBackground.background = ContextCompat.getDrawable(root.context, item.theme.backgroundColor)

                // Now set row colors that might change
                if (item.canChangeHeaderColorsWithGraphTheme) {
                    // Accent (the D theme) changes no header text colors.
                    when (item.theme) {
                        // Primary and Secondary leave tvHeader's color alone and color the day
                        // change green or red style by isMarketUp through the dayChangeUp/Down
                        // pair.
                        DividerStyle.Secondary, DividerStyle.Primary -> {
                            val white = R.color.headerColorEF

                            setTextColorForAll(white, tvHeaderBalance, tvHeaderDayChange)

                            tvBalance.setTickerTextColorRes(R.color.tickerColor)

                            tvDayChangeValue.setTextColorRes(
                                if (item.isMarketUp) {
                                    R.color.dayChangeUpColor
                                } else {
                                    R.color.dayChangeDownColor
                                }
                            )
                        }
                        // Tertiary and Muted paint every header text, including the day change
                        // value, grey whatever the market direction.
                        DividerStyle.Tertiary, DividerStyle.Muted -> {
                            val grey = R.color.headerColorGC
                            setTextColorForAll(grey, tvHeader, tvHeaderBalance, tvHeaderDayChange, tvDayChangeValue)
                            tvBalance.setTickerTextColorRes(grey)
                        }
                        // Subtle and Strong also recolor tvHeader and use their own up/down color
                        // pair for the day change.
                        DividerStyle.Subtle, DividerStyle.Strong -> {
                            val white = R.color.headerColorAB
                            setTextColorForAll(white, tvHeader, tvHeaderBalance, tvHeaderDayChange)

                            tvBalance.setTickerTextColorRes(white)
                            tvDayChangeValue.setTextColorRes(
                                if (item.isMarketUp) {
                                    R.color.dayChangeUpColorAB
                                } else {
                                    R.color.dayChangeDownColorAB
                                }
                            )
                        }
                        DividerStyle.Accent -> {}
                    }
                }
            }

            binding.chart.let {
                with(binding.chart) {
                    // The item's padding values are converted to pixels and used as extra space
                    // around the plot area.
                    setExtraOffsets(
                        item.graphLeftPadding.toPixels(binding.root.resources),
                        item.graphTopPadding.toPixels(binding.root.resources),
                        item.graphRightPadding.toPixels(binding.root.resources),
                        item.graphBottomPadding.toPixels(binding.root.resources)
                    )
                    isFocusable = true

                    description.isEnabled = false
                    setTouchEnabled(true)
                    setDragEnabled(true)
                    // With scaling and pinch zoom off, a drag moves the highlight across points
                    // instead of moving the view.
                    setScaleXEnabled(false)
                    setScaleYEnabled(false)
                    setHighlightPerDragEnabled(true)
                    setHighlightPerTapEnabled(true)

                    setPinchZoom(false)

                    // The listener is replaced on every bind, so selections always report to the
                    // item bound last.
                    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            if (e == null) {
                                return
                            }

                            // x is the list index set in setUpChart, so it maps straight back to
                            // the performance at that position; the bound check keeps an x past
                            // the list from being used as an index.
                            if (e.x < item.graphDataSet.size) {
                                val dataPoint = item.graphDataSet[e.x.toInt()]
                                item.graphOnSelectedChange(dataPoint)
                            }
                        }

                        override fun onNothingSelected() {
                            // Reports null as the selected point when the highlight is cleared.
                            item.graphOnSelectedChange(null)
                        }
                    })
                    setOnTouchListener { view: View, event: MotionEvent ->
                        handleChartTouch(
                            item = item,
                            view = view,
                            event = event
                        )
                    }

                    // Hide axes and legend
                    xAxis.isEnabled = false
                    axisLeft.isEnabled = false
                    axisRight.isEnabled = false
                    legend.isEnabled = false

                    // Must be read before setUpChart, which always assigns data; read afterwards
                    // it would always be non-null and the first-bind animation would never run.
                    val dataPresent = data != null
                    setUpChart(
                        theme = item.theme,
                        graphDataSet = item.graphDataSet
                    )
                    // A rebind only redraws; the first bind, when no data existed yet, calls
                    // animateXY(300, 300) instead.
                    if (dataPresent) {
                        invalidate()
                    } else {
                        animateXY(300, 300)
                    }
                }
            }

            // Time range buttons
            if (binding.clButtonToggleGroup.childCount == item.timelineButtonOptions.size) {
                // Same number of buttons as options: reuse the existing buttons
                val buttons = binding.clButtonToggleGroup.children
                // When counts match, the existing buttons keep their own labels; only selection
                // state, listener, background and text color are refreshed from the item.
                for (button in buttons) {
                    val buttonAsTextView = button as TextView
                    setUpAsButton(
                        button = buttonAsTextView,
                        item = item,
                        string = buttonAsTextView.text.toString()
                    )
                }
                buttons.toList()
            } else {
                // Otherwise a fresh button is inflated without a parent for each option, then the
                // old children are removed and the new ones added before layoutButtons constrains
                // them.
                val allTheButtons = item.timelineButtonOptions.map {
                    (LayoutInflater.from(binding.root.context).inflate(R.layout.buttonLayout, null) as TextView).apply {
                        setUpAsButton(this, item, it)
                    }
                }

                binding.clButtonToggleGroup.removeAllViews()
                allTheButtons.forEach { button ->
                    binding.clButtonToggleGroup.addView(button)
                }

                layoutButtons(allTheButtons)
            }
        }

        /**
         * A button without an id gets a generated one, since layoutButtons connects constraints by
         * view id.
         */
        private fun setUpAsButton(
            button: TextView,
            item: InvestGraphSetListItem,
            string: String
        ) {
            if (button.id == View.NO_ID) {
                button.id = ViewCompat.generateViewId()
            }
            button.text = string
            // Buttons whose label equals timelineButtonSelected are selected; when none matches,
            // every button is left unselected.
            button.isSelected = string == item.timelineButtonSelected

            button.setOnClickListener { onButtonClick(item, button, it) }

            // Under Accent, a button that already has a background keeps it; under any other
            // theme, or with no background yet, it gets the theme's divider drawable.
            if (button.background == null || item.theme != DividerStyle.Accent) {
                button.background = binding.root.resources.getDrawable(
                    when (item.theme) {
                        DividerStyle.Primary -> R.drawable.dividerF
                        DividerStyle.Secondary -> R.drawable.dividerE
                        DividerStyle.Tertiary -> R.drawable.dividerG
                        DividerStyle.Muted -> R.drawable.dividerC
                        DividerStyle.Subtle -> R.drawable.dividerB
                        DividerStyle.Strong -> R.drawable.dividerA
                        DividerStyle.Accent -> R.drawable.dividerD
                    },
                    binding.root.context.theme
                )
            }

            // Text color is chosen per theme: Primary and Secondary share one resource, as do
            // Subtle and Strong.
            button.setTextColorStateRes(
                item.let { when (it.theme) {
                    DividerStyle.Primary, DividerStyle.Secondary -> R.color.textColorE
                    DividerStyle.Tertiary -> R.color.textColorF
                    DividerStyle.Muted -> R.color.textColorC
                    DividerStyle.Subtle, DividerStyle.Strong -> R.color.textColorB
                    DividerStyle.Accent -> R.color.textColorD
                } }
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        // Inflating with attachToParent false leaves adding the view to the RecyclerView itself.
        val binding = InvestGraphSetListItemBinding.inflate(inflater, parent, false)

        return InvestGraphSetListItemViewHolder(binding)
    }

    /**
     * Both casts assume this delegate only receives its own holder and InvestGraphSetListItem
     * rows; anything else throws ClassCastException.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as InvestGraphSetListItemViewHolder).bind(item as InvestGraphSetListItem)
    }
}
