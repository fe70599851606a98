/*
 * Draws a donut chart whose slices come either from PieGraphSection data or from a fixed
 * placeholder layout. The init block reads color resource ids from XML attributes, falling back to
 * app colors, then applyChartDefaults fixes the hole, hides labels, legend and tap highlights, and
 * installs SectionPieRenderer. The two public entry points each build a PieDataSet with one color
 * per entry. Each then replaces the chart data, clears highlights and may start a one-second spin.
 */
package com.pelsario.invest.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet

import com.github.mikephil.charting.utils.MPPointF

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry

import invest.content.PieGraphSection
import invest.content.SectionPieRenderer

import com.atm.atm.prod.R

class PieGraphView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PieChart(context, attrs, defStyleAttr) {

    companion object {
        /**
         * MPAndroidChart reads holeRadius as a percent of the chart radius; the transparent circle
         * uses the same value, so it sits at the hole's edge and adds no visible band.
         */
        private const val HOLE_RADIUS = 64f
        private const val TRANSPARENT_CIRCLE_RADIUS = HOLE_RADIUS
    }

    // These fields hold color resource ids, not color ints; each use resolves one with
    // ContextCompat.getColor against the view's context.
    private val labelColor: Int
    private val accentColor: Int
    private val coreColor: Int
    private val fillerColor: Int
    private val gridColor: Int
    private val holeColor: Int
    private val highlightColor: Int
    private val dimmedColor: Int

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.PieGraphView)
        // Each attribute falls back to an app color resource when the layout does not set it.
        highlightColor = arr.getResourceId(R.styleable.PieGraphView_highlightColor, R.color.pie_highlight)
        dimmedColor = arr.getResourceId(R.styleable.PieGraphView_dimmedColor, R.color.pie_dimmed)
        fillerColor = arr.getResourceId(R.styleable.PieGraphView_fillerColor, R.color.pie_filler)
        accentColor = arr.getResourceId(R.styleable.PieGraphView_accentColor, R.color.pie_accent)
        coreColor = arr.getResourceId(R.styleable.PieGraphView_coreColor, R.color.pie_core)

        holeColor = R.color.pie_hole

        labelColor = R.color.pie_label
        gridColor = R.color.pie_grid


        // The typed array is released here, so nothing below may read attributes from it.
        arr.recycle()

        applyChartDefaults()
    }

    fun showSections(
        highlightPositions: Boolean,
        pieGraphSectionList: List<PieGraphSection>
    ) {
        buildSectionChart(pieGraphSectionList)
    }

    // sectionCount becomes the number of leading core-colored slices in the placeholder.
    fun showPlaceholder(
        highlightPositions: Boolean,
        sectionCount: Int
    ) {
        buildPlaceholderChart(highlightPositions, sectionCount)
    }

    // Slices are laid out in list order, and within a section its secondary slices come before its
    // primary ones, all in the section's color; a section with secondaryNumStocks 2 and numStocks
    // 3 adds five entries. The first section flagged useForGraphSpin only supplies the spin
    // angles, and when none is flagged the data is still set but nothing spins.
    private fun buildSectionChart(pieGraphSectionList: List<PieGraphSection>) {
        var entries: MutableList<PieEntry> = mutableListOf()
        var selectedSectionSet: MutableList<Int> = mutableListOf()
        // only handle the first listed graph spin
        pieGraphSectionList.firstOrNull {
            it.useForGraphSpin
        }.also {
            pieGraphSectionList.forEach {section ->
                // need to handle secondary sections first
                val secondaryNumStocks = section.secondaryNumStocks
                if(secondaryNumStocks > 0) {
                    (0 until secondaryNumStocks).forEach { i ->
                        entries.add(PieEntry(
                            section.secondaryStockPercentPerSlice.toFloat(),
                            "secondary $i"))
                        // The color list grows in step with the entries, so color n paints slice
                        // n.
                        selectedSectionSet.add(
                            androidx.core.content.ContextCompat.getColor(
                                context, section.sectionColorResourceId))
                    }
                }

                val numStocks = section.numStocks
                if(numStocks > 0) {
                    // show pie section for each stock
                    (0 until numStocks).forEach { i ->
                        entries.add(PieEntry(
                            section.stockPercentPerSlice.toFloat(),
                            "item $i"))
                        selectedSectionSet.add(
                            androidx.core.content.ContextCompat.getColor(
                                context, section.sectionColorResourceId))
                    }
                }



            }

            // Each slice's angle comes from its share of the total of all values, so the per-slice
            // percents need not add up to 100.
            PieDataSet(entries, "").apply {
                setDrawIcons(false)
                isHighlightEnabled = false
                sliceSpace = resources.getDimension(R.dimen.pie_section_slice_space)
                iconsOffset = MPPointF(0f, 40f)
                valueLineWidth = 5f
                setColors(selectedSectionSet)
            }.also { pieDataSet ->

                PieData(pieDataSet).also { pd ->
                    data = pd
                }

                // undo all highlights
                highlightValues(null)

                // set up rotation angle
                if (it != null) spin(
                    1000,
                        it.graphSpinStart,
                        it.graphSpinEnd,
                    Easing.EaseInOutQuad)

            }

        }

    }

    // Ten 5-unit slices plus one 50-unit slice give a fixed half-and-half layout. For example,
    // with selectedSectionIndex 3, slices 0 to 4 are labeled core, slices 5 to 9 are labeled as
    // available positions, and the ETF slice follows, making eleven entries.
    private fun buildPlaceholderChart(
        showSelected: Boolean,
        selectedSectionIndex: Int
    ) {
        var entries: MutableList<PieEntry> = mutableListOf()

        for (i in 0 until 10) {
            if (i < selectedSectionIndex + 2) {
                entries.add(PieEntry(5f, "Core Portfolio"))
            } else {
                entries.add(PieEntry(5f, "Available Stock Position " + i))
            }
        }

        entries.add(PieEntry(50f, "Core ETFs"))

        PieDataSet(entries, "").apply {
            setDrawIcons(false)
            isHighlightEnabled = false
            sliceSpace = resources.getDimension(R.dimen.pie_placeholder_slice_space)
            iconsOffset = MPPointF(0f, 40f)
            valueLineWidth = 5f



        }.also { pieDataSet ->
            val selectedSectionSet: MutableList<Int> = mutableListOf()

            (0 until selectedSectionIndex).forEach {
                // The first selectedSectionIndex slices take the core color, and the next slice is
                // highlighted or dimmed depending on showSelected.
                selectedSectionSet.add(
                    androidx.core.content.ContextCompat.getColor(
                        context, coreColor))
            }

            selectedSectionSet.add(
                androidx.core.content.ContextCompat.getColor(context, if(showSelected) highlightColor else dimmedColor))


            (selectedSectionIndex + 2 until entries.size + 1).forEach {
                // The range from s+2 until size+1 holds size-s-1 values. With s=3 and eleven
                // entries it adds seven filler colors, so the list totals 3+1+7 = 11, one color
                // per entry.
                selectedSectionSet.add(
                    androidx.core.content.ContextCompat.getColor(
                        context, fillerColor))
            }

            pieDataSet.setColors(selectedSectionSet)

            PieData(pieDataSet).also { pd ->
                data = pd
            }
            highlightValues(null)
            // Spins from 90 to 270 degrees over 1000 ms, the same duration the section chart uses.
            spin(1000, 90f,270f, Easing.EaseInOutQuad)

        }

    }

    // Runs once from init, so the hole, hidden labels and custom renderer apply to every chart
    // either build method produces.
    private fun applyChartDefaults() {
// Angle
        rotationAngle = 0f
// enable rotation of the chart by touch
        isRotationEnabled = true
        isHighlightPerTapEnabled = false
        description.isEnabled = false
// Hollow
        dragDecelerationFrictionCoef = 0.95f
        isDrawHoleEnabled = true
        holeRadius = HOLE_RADIUS
        transparentCircleRadius = TRANSPARENT_CIRCLE_RADIUS
        // Drawn values become percentages of the total rather than the raw slice sizes.
        setUsePercentValues(true)
        setHoleColor(Color.WHITE)
        setTransparentCircleColor(Color.WHITE)
        setTransparentCircleAlpha(110)
        setDrawCenterText(false)
        // This text shows while the chart has no data, before either build method has run.
        setNoDataText(getResources().getString(R.string.pie_no_data))
        setDrawEntryLabels(false)
        setDrawMarkers(false)
        setDrawSlicesUnderHole(false)
        setDrawRoundedSlices(false)
        // The chart's own animator and viewport handler are passed in, so the custom renderer
        // follows spins and sizing.
        setRenderer(
            SectionPieRenderer(
                this,
                animator,
                viewPortHandler))
        getLegend().isEnabled = false
    }
}
