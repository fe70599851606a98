package com.pelsario.invest.views

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.atm.atm.prod.R
import invest.content.PieGraphSection
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invest pies: which slices they draw, in which colours, and each slice's share of the circle. */
@RunWith(RobolectricTestRunner::class)
class PieGraphViewTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private fun color(res: Int) = ContextCompat.getColor(context, res)
    private fun PieGraphView.slices() = drawAngles.map { it.roundToInt() } to (drawAngles.indices).map { data.dataSet.getColor(it) }

    /** The holdings pie: per section its secondary slices first, then one slice per stock, all in the section's colour. */
    @Test
    fun aSectionGivesOneSliceAStockSizedByItsShare() {
        val pie = PieGraphView(context)
        pie.showSections(true, listOf(
            PieGraphSection(R.color.frozen_berry, 2, 0.1),
            PieGraphSection(R.color.cloudy, 1, 0.5, 3, 0.1, true, 0f, 90f)
        ))
        val berry = color(R.color.frozen_berry)
        val cloudy = color(R.color.cloudy)
        assertEquals(listOf(36, 36, 36, 36, 36, 180) to listOf(berry, berry, cloudy, cloudy, cloudy, cloudy), pie.slices())
    }

    /** A pie with no section marked for the spin draws its slices without a spin. */
    @Test
    fun aPieWithNoSectionToSpinToStillShowsItsSlices() {
        val pie = PieGraphView(context)
        pie.showSections(true, listOf(PieGraphSection(R.color.frozen_berry, 2, 0.5)))
        val berry = color(R.color.frozen_berry)
        assertEquals(listOf(180, 180) to listOf(berry, berry), pie.slices())
    }

    /** The order screen's pie: the stocks held already, the traded one (highlighted when added, dimmed when removed), then the free places and half for the core ETFs. */
    @Test
    fun theOrderPieShowsTheHeldStocksThenTheTradedOne() {
        val pie = PieGraphView(context)
        val core = color(R.color.pie_core)
        val filler = color(R.color.pie_filler)
        for ((isAdd, traded) in listOf(true to color(R.color.pie_highlight), false to color(R.color.pie_dimmed))) {
            pie.showPlaceholder(isAdd, 3)
            assertEquals(List(10) { 18 } + 180 to List(3) { core } + traded + List(7) { filler }, pie.slices())
        }
    }
}
